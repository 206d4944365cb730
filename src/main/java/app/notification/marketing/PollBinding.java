package app.notification.marketing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of the live-poll panel of the course chat. */
public final class PollBinding {
    public final LinearLayout pollLayout;
    public final TextView questionText;
    public final ImageView dropDownIcon;
    public final RecyclerView optionsRecyclerView;

    public PollBinding(View root, LinearLayout pollLayout, TextView questionText, ImageView dropDownIcon, RecyclerView optionsRecyclerView) {
        this.pollLayout = pollLayout;
        this.questionText = questionText;
        this.dropDownIcon = dropDownIcon;
        this.optionsRecyclerView = optionsRecyclerView;
    }
}
