/*
 * Completion callback for media scans; onScanCompleted has an empty body, so the scanned path and
 * resulting Uri are ignored.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
