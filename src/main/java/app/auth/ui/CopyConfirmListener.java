package app.auth.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import callbacks.CopyCallback;
import common.FileCopier;
import common.PermissionSet;
import tasks.CopyRequest;

import java.io.File;
import java.io.Serializable;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button listener holding up to five arguments for a deferred call; kind picks which
 * constructor's layout the fields follow.
 */
public final class CopyConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Serializable fourth;
    public final Object fifth;

    /**
     * Kind 0 keeps the login values so they reach completeLogin once the dialog button is pressed.
     */
    public CopyConfirmListener(LoginFragment loginFragment, String userId, PermissionSet permissions, String accessToken, Date firstDate, Date secondDate) {
        this.kind = 0;
        this.owner = loginFragment;
        this.first = userId;
        this.second = permissions;
        this.third = accessToken;
        this.fourth = firstDate;
        this.fifth = secondDate;
    }

    /**
     * Kind 1 stores secondFile in third and the callback in second, so onClick reads them back
     * from those same fields.
     */
    public CopyConfirmListener(FileCopier copier, File firstFile, File secondFile, CopyCallback callback, CopyRequest copyRequest, Context context) {
        this.kind = 1;
        this.owner = copier;
        this.first = firstFile;
        this.third = secondFile;
        this.second = callback;
        this.fourth = copyRequest;
        this.fifth = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.owner;
                // Owner, user id, permissions and token are checked for null; the two dates are
                // passed on unchecked.
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                String userId = (String) this.first;
                Intrinsics.checkNotNullParameter(userId, "$userId");
                PermissionSet permissions = (PermissionSet) this.second;
                Intrinsics.checkNotNullParameter(permissions, "$permissions");
                String accessToken = (String) this.third;
                Intrinsics.checkNotNullParameter(accessToken, "$accessToken");
                loginFragment.completeLogin(userId, permissions, accessToken, (Date) this.fourth, (Date) this.fifth);
                return;
            default:
                File firstFile = (File) this.first;
                File secondFile = (File) this.third;
                FileCopier copier = (FileCopier) this.owner;
                copier.getClass();
                // Space is checked again at click time, so a retry copies only after room has been
                // freed.
                if (FileCopier.hasEnoughSpace(firstFile, secondFile)) {
                    copier.copyFiles(firstFile, secondFile, (CopyCallback) this.second, (CopyRequest) this.fourth, (Context) this.fifth);
                    return;
                } else {
                    Toast.makeText((Context) this.fifth, "Still not enough space. Please free up more space.", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
