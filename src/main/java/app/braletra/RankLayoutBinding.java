package app.braletra;

import android.view.View;
import android.widget.TextView;

/** View binding of the predicted-rank row of the test analysis screen. */
public final class RankLayoutBinding {
    public final TextView rankText;

    public RankLayoutBinding(View root, TextView rankText) {
        this.rankText = rankText;
    }
}
