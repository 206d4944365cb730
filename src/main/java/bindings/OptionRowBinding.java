package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.auth.ui.SwitchClickListener;

import com.appx.core.R;

public final class OptionRowBinding {
    public final LinearLayout root;
    public final RadioButton optionButton;
    public final TextView optionText;
    public final TextView votesText;

    private OptionRowBinding(View view) {
        root = (LinearLayout) view;
        optionButton = view.findViewById(R.id.option_button);
        optionText = view.findViewById(R.id.option_text);
        votesText = view.findViewById(R.id.votes_text);
        optionText.setOnClickListener(new SwitchClickListener(this, 12));
    }

    public static OptionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.row_option, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new OptionRowBinding(view);
    }
}
