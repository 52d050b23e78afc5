/*
 * Dialog button handler that asks again for every permission in PermissionConstants.permissions
 * through SavedFragment's launcher. The launcher's result callback then loads the files or shows
 * the dialog again.
 */
package app.fragments;

import android.content.DialogInterface;

import app.core2.PermissionConstants;

public final class PermissionRetryListener implements DialogInterface.OnClickListener {
    public final SavedFragment callback;

    public PermissionRetryListener(SavedFragment callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        callback.permissionLauncher.launch(PermissionConstants.permissions);
    }
}
