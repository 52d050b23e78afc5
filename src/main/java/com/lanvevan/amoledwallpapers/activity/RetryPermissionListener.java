/*
 * Dialog button handler that asks for the permissions again by launching the activity's permission
 * launcher with the shared permission list.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.content.DialogInterface;

import app.core2.PermissionConstants;

public final class RetryPermissionListener implements DialogInterface.OnClickListener {
    public final FullscreenActivity.PermissionHost host;

    public RetryPermissionListener(FullscreenActivity.PermissionHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.activity.permissionLauncher.launch(PermissionConstants.permissions);
    }
}
