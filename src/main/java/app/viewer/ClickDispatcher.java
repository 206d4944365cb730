/*
 * Routes each view click to one of twelve actions chosen by the kind fixed at construction. Each
 * action casts the stored target to the type it expects: share button, highlight view, drawer
 * host, alert controller, insert view holder, free-video fragment, dialog, unpaid live-class
 * fragment, profile fragment, see-more text view, floating action button or floating action menu.
 * Any other kind treats the target as an item entry. A kind paired with the wrong target type
 * fails with a ClassCastException only when the click arrives. The listener holds no state beyond
 * its two final fields.
 */
package app.viewer;

import progress.ProgressClickAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.appx.core.activity.DrawerHostActivity;
import com.appx.core.adapter.InsertAdapter;
import com.appx.core.adapter.InsertViewHolder;
import com.appx.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.appx.core.fragment.FreeVideoFragment;
import com.appx.core.fragment.ProfileFragment;
import com.appx.core.fragment.UpdateProfileFragment;
import com.appx.core.utils.AppUtils;
import com.appx.core.utils.PaymentHelper;
import com.appx.core.utils.SeeMoreTextView;
import com.appx.core.utils.UserSession;
import com.facebook.share.widget.ShareButtonBase;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.razorpay.Checkout;
import com.skydoves.progressview.HighlightView;

import guard.CrashGuard;
import items.ItemEntry;
import logging.AppLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** Click listener whose action on {@code target} is chosen by {@code kind}. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 11 have their own case, and every other value
     * falls to the default branch.
     */
    public final int kind;

    /**
     * Its runtime type must match what the chosen kind casts it to.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                {
                    ShareButtonBase base = (ShareButtonBase) target;
                    // The click is skipped while the crash guard blocks this listener, and any
                    // throwable from the listener or the dialog goes to the guard instead of up
                    // the click call.
                    if (!CrashGuard.isBlocked(this)) {
                        try {
                            // The external listener runs first, then the share dialog opens with
                            // the share content current at that moment.
                            base.callExternalOnClickListener(v);
                            base.getDialog().show(base.getShareContent());
                        } catch (Throwable th) {
                            CrashGuard.handle(th, this);
                        }
                    }
                    return;
                }
            case 1:
                HighlightView highlightView = (HighlightView) target;
                // The highlight is flipped before the listener is read, so the action receives the
                // new state, not the old one.
                highlightView.setHighlighting(!highlightView.getHighlighting());
                Object listener = highlightView.getOnProgressClickListener();
                // Without a listener the toggle still happens; with one, it must be a
                // ProgressClickAdapter or the cast fails.
                if (listener != null) {
                    ((ProgressClickAdapter) listener).action.invoke(highlightView.getHighlighting());
                    return;
                }
                return;
            case 2:
                DrawerLayout drawerLayout = ((DrawerHostActivity) target).drawerLayout;
                // This drawer follows layout direction.
                int gravity = Gravity.START;
                int lockMode = drawerLayout.getDrawerLockMode(gravity);
                // Locked open keeps a visible drawer open; locked closed keeps a hidden one closed.
                if (drawerLayout.isDrawerVisible(gravity) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                    // Example: a visible drawer locked open skips this branch and reaches
                    // openDrawer, since it is not locked closed, while a hidden drawer locked
                    // closed gets no call at all.
                    drawerLayout.closeDrawer(gravity);
                } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                    drawerLayout.openDrawer(gravity);
                }
                return;
            case 3:
                // Forward the pressed button's message, then dismiss the dialog
                AlertController other;
                Message m;
                other = (AlertController) target;
                if (v == other.mButtonPositive && other.mButtonPositiveMessage != null) {
                    // Message.obtain copies the stored message, so the button's template is not
                    // consumed and can be sent again on a later click.
                    m = Message.obtain(other.mButtonPositiveMessage);
                } else if (v == other.mButtonNegative && other.mButtonNegativeMessage != null) {
                    m = Message.obtain(other.mButtonNegativeMessage);
                } else {
                    // Null here means the clicked view matched no button that has a message, so no
                    // button message is sent.
                    m = v != other.mButtonNeutral || other.mButtonNeutralMessage == null ? null : Message.obtain(other.mButtonNeutralMessage);
                }
                if (m != null) {
                    m.sendToTarget();
                }
                // This message, carrying the dialog, is sent on every click that reaches this
                // case, whether or not a button message matched.
                other.mHandler.obtainMessage(1, other.mDialog).sendToTarget();
                return;
            case 4:
                InsertAdapter adapter = ((InsertViewHolder) target).adapter;
                // The text comes from the host's resources, but the toast is shown in the
                // adapter's context.
                Toast.makeText(adapter.context, adapter.host.getResources().getString(2132018786), Toast.LENGTH_SHORT).show();
                return;
            case 5:
                FreeVideoFragment fragment = (FreeVideoFragment) target;
                // Requests the next page, after the items shown, and hides the load-more view
                // straight away, without waiting for the result.
                fragment.viewModel.currentAffairBytes(fragment.listener, fragment.adapter.getItemCount());
                fragment.loadMoreView.setVisibility(View.GONE);
                return;
            case 6:
                ((Dialog) target).dismiss();
                return;
            case 7:
                FragmentLiveClassYoutubeUnpaid paidFragment = (FragmentLiveClassYoutubeUnpaid) target;
                Context ctx = paidFragment.E();
                // The price string is parsed as a whole number, so a decimal or non-numeric price
                // throws NumberFormatException out of onClick before any checkout is made.
                int price = Integer.parseInt(paidFragment.course.getPrice());
                PaymentHelper paymentHelper = new PaymentHelper();
                UserSession uSession = UserSession.getInstance();
                paymentHelper.session = uSession;
                paymentHelper.context = ctx;
                // Amounts are in hundredths of the currency unit: a price of 499 gives the text
                // 49900.
                paymentHelper.amountText = String.valueOf(price * 100);
                int id = Integer.parseInt(paidFragment.course.getId());
                String name = paidFragment.course.getCourse_name();
                // Recomputes the same value as amountText, now as an int for the notes and the
                // options.
                int p = Integer.parseInt(paidFragment.course.getPrice()) * 100;
                FragmentActivity activity = paidFragment.s();
                paymentHelper.itemId = id;
                // Item type 1 is also written into the notes, so the helper and the notes agree.
                paymentHelper.itemType = 1;
                Checkout checkout = new Checkout();
                checkout.setImage(2131230874);
                JSONObject notes = new JSONObject();
                try {
                    notes.put("base_url", "https://learning.example/");
                    notes.put("user_id", uSession.getUserId());
                    notes.put("item_type", 1);
                    notes.put("item_id", id);
                    // The notes carry this purchase's amount (price times 100).
                    notes.put("amount", p);
                } catch (JSONException e) {
                    // A failure here only prints the trace, and checkout still opens with whatever
                    // notes were added before the failure.
                    e.printStackTrace();
                }
                paymentHelper.description = "Buying a Course : " + AppUtils.formatName(name);
                paymentHelper.amount = p;
                try {
                    JSONObject options = new JSONObject();
                    options.put("name", "Demo Academy");
                    options.put("description", paymentHelper.description);
                    options.put("currency", "INR");
                    options.put("amount", paymentHelper.amount);
                    options.put("prefill.email", uSession.getEmail());
                    options.put("prefill.contact", uSession.getPhone());
                    options.put("payment_capture", 1);
                    options.put("notes", notes);
                    // Any exception from building the options or opening checkout is caught and
                    // only logged, so the click returns normally.
                    checkout.open(activity, options);
                    options.toString();
                    AppLogger.log();
                } catch (Exception e) {
                    e.getMessage();
                    AppLogger.log();
                }
                return;
            case 8:
                FragmentManager fm =
                        ((ProfileFragment) target).s().getSupportFragmentManager();
                int containerId = ((ProfileFragment) target).containerId;
                UpdateProfileFragment updateProfileFragment =
                        new UpdateProfileFragment(0);
                new ArrayList<>();
                updateProfileFragment.containerId =
                        containerId;
                // The new fragment gets the profile fragment's container id, and the record is
                // built on the activity's fragment manager with the string UpdateProfile, that
                // container id and the new fragment.
                BackStackRecord ft = new BackStackRecord(fm);
                ft.c("UpdateProfile");
                ft.f(containerId, updateProfileFragment, null);
                ft.h(true);
                return;
            case 9:
                {
                    SeeMoreTextView seeMoreTextView = (SeeMoreTextView) target;
                    // Marks the view through its tag as clicked.
                    seeMoreTextView.setTag("textClicked");
                    int state = SeeMoreTextView.state;
                    return;
                }
            case 10:
                FloatingActionButton fab = ((FloatingActionButton) target);
                // Forwards to the button's stored listener, passing the button itself rather than
                // the clicked view; nothing happens when none is set.
                if (fab.mClickListener != null) {
                    fab.mClickListener.onClick(fab);
                }
                return;
            case 11:
                FloatingActionMenu menu = (FloatingActionMenu) target;
                // Opens or closes the menu, animating according to the menu's own flag.
                menu.toggle(menu.mIsAnimated);
                return;
            default:
                ((ItemEntry) target).handler.getClass();
                return;
        }
    }
}
