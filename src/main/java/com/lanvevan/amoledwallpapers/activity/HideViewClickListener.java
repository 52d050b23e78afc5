/*
 * Click handler for the wallpaper pager that hides the owning activity's tag panel by setting its
 * visibility to GONE.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {
    public final FullscreenActivity.WallpaperPagerAdapter host;

    public HideViewClickListener(FullscreenActivity.WallpaperPagerAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        /*----------Hide Tags - Starts----------*/
        View tagView;
        tagView = host.activity.tagsLayout;
        // The tag layout may be absent, so it is skipped when null.
        if (tagView != null){
            tagView.setVisibility(View.GONE);
        }
        /*----------Hide Tags - Ends----------*/
    }
}
