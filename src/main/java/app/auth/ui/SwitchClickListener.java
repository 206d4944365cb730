package app.auth.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.appx.core.activity.PreferenceCategoryActivity;
import com.appx.core.adapter.AvatarItemHolder;
import com.appx.core.adapter.EntryItemHolder;
import com.appx.core.adapter.GridItemHolder;
import com.appx.core.adapter.ClickableItemHolder;
import com.appx.core.adapter.CardItemHolder;
import com.appx.core.adapter.OptionItemHolder;
import com.appx.core.adapter.ChoiceItemHolder;
import com.appx.core.adapter.ListItemHolder;
import com.appx.core.adapter.NoticeItemHolder;
import com.appx.core.adapter.PlaceholderItemHolder;
import com.appx.core.adapter.PopupItemHolder;
import com.appx.core.adapter.MaterialItemHolder;
import com.appx.core.adapter.QuestionAdapter;
import com.appx.core.adapter.QuestionViewHolder;
import com.appx.core.fragment.FullSolutionFragment;
import com.appx.core.model.QuizQuestionsModel;
import com.appx.core.utils.AppUtils;

import app.notification.marketing.MarketingBinding;

import bindings.OptionRowBinding;
import bindings.ActionRowBinding;
import bindings.ClickRowBinding;
import bindings.SettingsBinding;
import bindings.LinearRowBinding;

import cards.CardBinding;
import navigation.FragmentNavigator;
import panels.PanelBinding;
import rows.RelativeRowBinding;
import sections.SectionBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener whose behavior is chosen by kind; target must be of the type that kind's
 * case casts to, or onClick throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any kind outside 0 to 28 falls to the default case, so an unlisted kind still needs a
        // MaterialItemHolder target.
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.handleButtonClick();
                return;
            case 1:
                QuestionViewHolder questionHolder = (QuestionViewHolder) this.target;
                QuestionAdapter questionAdapter = questionHolder.adapter;
                Context adapterContext = questionAdapter.context;
                // The holder's current position indexes the adapter's question list, so the list
                // must still hold that position when the click arrives.
                QuizQuestionsModel model = questionAdapter.questions.get(questionHolder.getItemPosition());
                FullSolutionFragment fullSolutionFragment = new FullSolutionFragment();
                fullSolutionFragment.question = model;
                // The fragment gets the question before it is opened so it has its model when
                // shown.
                FragmentNavigator.open(adapterContext, 0, fullSolutionFragment, "FullSolutionFragment");
                return;
            case 2:
                ((ClickableItemHolder) this.target).itemButton.callOnClick();
                return;
            case 3:
                ((RelativeRowBinding) this.target).rowLayout.callOnClick();
                return;
            case 4:
                ((CardItemHolder) this.target).binding.itemCard.callOnClick();
                return;
            case 5:
                ((OptionItemHolder) this.target).binding.optionButton.performClick();
                return;
            case 6:
                ((ActionRowBinding) this.target).actionButton.callOnClick();
                return;
            case 7:
                ((ChoiceItemHolder) this.target).binding.choiceButton.performClick();
                return;
            case 8:
                ((PopupItemHolder) this.target).popup.dismiss();
                return;
            case 9:
                ((ListItemHolder) this.target).rowButton.performClick();
                return;
            case 10:
                SettingsBinding settingsBinding = (SettingsBinding) this.target;
                Context context = settingsBinding.settingsButton.getContext();
                context.startActivity(new Intent(context, PreferenceCategoryActivity.class));
                return;
            case 11:
                ((AvatarItemHolder) this.target).binding.avatarImage.callOnClick();
                return;
            case 12:
                ((OptionRowBinding) this.target).optionButton.callOnClick();
                return;
            case 13:
                ((CardBinding) this.target).card.performClick();
                return;
            case 14:
                Context noticeContext = ((NoticeItemHolder) this.target).context;
                // Same string resource as kind 27, read here through the holder's context rather
                // than AppUtils.
                Toast.makeText(noticeContext, noticeContext.getResources().getString(2132018786), Toast.LENGTH_SHORT).show();
                return;
            case 15:
                ((GridItemHolder) this.target).cellButton.performClick();
                return;
            case 16:
                ((ClickRowBinding) this.target).rowButton.performClick();
                return;
            // Kinds 16 to 19 and 21 to 23 all act the same; each value still has to map to a
            // ClickRowBinding target.
            case 17:
                ((ClickRowBinding) this.target).rowButton.performClick();
                return;
            case 18:
                ((ClickRowBinding) this.target).rowButton.performClick();
                return;
            case 19:
                ((ClickRowBinding) this.target).rowButton.performClick();
                return;
            case 20:
                ((LinearRowBinding) this.target).rowLayout.performClick();
                return;
            case 21:
                ((ClickRowBinding) this.target).rowButton.performClick();
                return;
            case 22:
                ((ClickRowBinding) this.target).rowButton.performClick();
                return;
            case 23:
                ((ClickRowBinding) this.target).rowButton.performClick();
                return;
            case 24:
                ((PanelBinding) this.target).panelCard.callOnClick();
                return;
            case 25:
                ((SectionBinding) this.target).sectionLayout.callOnClick();
                return;
            case 26:
                ((EntryItemHolder) this.target).entryButton.performClick();
                return;
            case 27:
                Toast.makeText(((PlaceholderItemHolder) this.target).adapter.context, AppUtils.getString(2132018786), Toast.LENGTH_SHORT).show();
                return;
            case 28:
                ((MarketingBinding) this.target).container.callOnClick();
                return;
            default:
                ((MaterialItemHolder) this.target).binding.materialCard.performClick();
                return;
        }
    }
}
