/*
 * Confirm action for deleting the wallpaper currently shown in the fullscreen pager. It deletes
 * the file, drops the entry from the shared list, asks the media scanner to rescan the path and
 * tells the pager to rebuild. The activity closes once no wallpapers remain.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.app.Dialog;
import android.database.DataSetObserver;
import android.media.MediaScannerConnection;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.lanvevan.amoledwallpapers.model.WallpaperByCategoryList;
import com.lanvevan.amoledwallpapers.utils.Constants;

import java.io.File;

public final class ImageDeleteListener implements View.OnClickListener {
    public final FullscreenActivity activity;
    public final Dialog dialog;

    public ImageDeleteListener(FullscreenActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        File currWallpaper = new File(((WallpaperByCategoryList) Constants.wallpaperList.get(activity.currentIndex)).getImage());
        boolean deleteSuccess = currWallpaper.delete();
        // If delete returns false, only the dialog closes, and the list and pager stay as they
        // were.
        if (deleteSuccess) {
            Constants.wallpaperList.remove(activity.currentIndex);
            int size = Constants.wallpaperList.size();
            Toast.makeText(activity, "Image deleted successfully", Toast.LENGTH_SHORT).show();
            MediaScannerConnection.scanFile(
                    activity,
                    new String[]{currWallpaper.getAbsolutePath()},
                    null,
                    new MediaScanListener()
            );
            // Tell the pager that its data set changed
            PagerAdapter pagerAdapter = activity.pagerAdapter;
            // Both the adapter's observer and its observable are notified so the pager drops the
            // removed page instead of showing stale data.
            synchronized (pagerAdapter) {
                DataSetObserver observer = pagerAdapter.mViewPagerObserver;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            pagerAdapter.mObservable.notifyChanged();
            // size is read after the removal, so deleting the last item (1 → 0) ends the activity.
            if (size == 0){
                activity.finish();
            }
        }
    }
}
