package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/** Stand-in for androidx DialogFragment: a fragment shown in a real Dialog. */
public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog mDialog;
    private boolean mCancelable = true;
    private boolean mDismissed;

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        // Adds and shows the dialog before show returns, since the stub manager runs commits at
        // once; the real show only schedules it.
        manager.beginTransaction().add(this, tag).commit();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    public void dismiss() {
        if (!mDismissed) {
            mDismissed = true;
            if (mDialog != null) {
                mDialog.dismiss();
            }
            if (mFragmentManager != null) {
                mFragmentManager.beginTransaction().remove(this).commit();
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dismiss();
    }

    void createDialog() {
        mDialog = onCreateDialog(null);
    }

    void showDialog() {
        if (mView != null) {
            mDialog.setContentView(mView);
        }
        mDialog.setCancelable(mCancelable);
        mDialog.setOnCancelListener(this);
        mDialog.setOnDismissListener(this);
        mDialog.show();
    }

    void closeDialog() {
        mDismissed = true;
        mDialog.setOnDismissListener(null);
        mDialog.dismiss();
        mDialog = null;
    }
}
