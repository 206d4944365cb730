/*
 * Inflates the link dialog layout and exposes its root, the link text, and the link and progress
 * sections that LinkDialog works with.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appx.core.R;

public final class LinkDialogBinding {
    public final LinearLayout root;
    public final TextView linkText;
    public final LinearLayout linkLayout;
    public final LinearLayout progressLayout;

    private LinkDialogBinding(View view) {
        root = (LinearLayout) view;
        linkText = view.findViewById(R.id.link_text);
        linkLayout = view.findViewById(R.id.link_layout);
        progressLayout = view.findViewById(R.id.progress_layout);
    }

    public static LinkDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_link, parent, false);
        // The view is always inflated unattached and only added by hand, so attachToParent true
        // with a null parent throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return new LinkDialogBinding(view);
    }
}
