package app.auth.ui;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Dialog opened with a fixed theme resource and tied to its login fragment.
 */
public final class FullScreenDialog extends Dialog {
    public final LoginFragment fragment;

    public FullScreenDialog(LoginFragment loginFragment, FragmentActivity context) {
        super(context, 2132083898);
        this.fragment = loginFragment;
    }

    @Override // android.app.Dialog
    public final void onBackPressed() {
        // fails when no owning fragment was given
        this.fragment.getClass();
        super.onBackPressed();
    }
}
