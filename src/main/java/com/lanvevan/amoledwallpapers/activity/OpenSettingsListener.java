/*
 * Dialog button handler that closes the dialog and opens the system app-details settings screen
 * for this app, where the user can grant permissions by hand.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final FullscreenActivity.PermissionHost host;

    public OpenSettingsListener(FullscreenActivity.PermissionHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package Uri built from the activity's own package name selects which app's details
        // page opens.
        Uri uri = Uri.fromParts(
                "package",
                host.activity.getPackageName(),
                null
        );
        intent.setData(uri);
        host.activity.startActivity(intent);
    }
}
