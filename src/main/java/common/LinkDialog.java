package common;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.auth.ui.DispatchTask;
import databinding.LinkDialogBinding;

/** Share-link dialog: shows progress until the link is ready, then the link, and only then may be closed. */
public final class LinkDialog extends Dialog {
    public final LinkDialogBinding binding;

    public LinkDialog(Context context) {
        super(context);
        binding = LinkDialogBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        setCancelable(false);
    }

    /** Called from any thread once the link exists. */
    public void showLink(String link) {
        new Handler(Looper.getMainLooper()).post(new DispatchTask(binding, link, this, 29));
    }
}
