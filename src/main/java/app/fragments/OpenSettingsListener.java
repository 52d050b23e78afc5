/*
 * Dialog button handler that closes the dialog and opens the system app-details settings screen
 * for this app, where the user can grant the permissions that SavedFragment requested.
 */
package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final SavedFragment callback;

    public OpenSettingsListener(SavedFragment callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI carrying this app's package name selects which app's details
        // page opens.
        Uri uri = Uri.fromParts("package", callback.requireActivity().getPackageName(), null);
        intent.setData(uri);
        callback.startActivity(intent);
    }
}
