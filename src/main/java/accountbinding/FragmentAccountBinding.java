/*
 * Inflates the account fragment layout and keeps its root LinearLayout and title text view for
 * direct access.
 */
package accountbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appx.core.R;

public final class FragmentAccountBinding {
    public final LinearLayout root;
    public final TextView titleText;

    private FragmentAccountBinding(View view) {
        root = (LinearLayout) view;
        titleText = view.findViewById(R.id.title_text);
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the new view itself, not the parent; the view is then added
        // by hand only when asked, so parent must be non-null in that case.
        View view = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentAccountBinding(view);
    }
}
