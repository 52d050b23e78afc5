package app.fragments;

import android.view.View;

import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import fc.b_2;
import fc.d_2;
import fc.e0_2;

/**
 * Callback used when loading more (pagination) wallpapers from the API for latest.
 */
public final class LatestLoadMoreCallback implements d_2<WallpaperByCategory> {
    public final LatestFragment fragment;

    public LatestLoadMoreCallback(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(b_2<WallpaperByCategory> call, e0_2<WallpaperByCategory> response) {
        // Only a non-empty page appends, advances page and sets loadMoreEnabled back to true; an
        // empty or unusable response leaves page and loadMoreEnabled as they were.
        if (response.a() && response.b != null && response.b.getWallpaperByCategoryLists().size() != 0) {
            fragment.wallpapers.addAll(response.b.getWallpaperByCategoryLists());
            fragment.adapter.d();
            fragment.page++;
            fragment.loadMoreEnabled = true;
        }
        // The footer is hidden on every outcome, including an empty page.
        fragment.loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public final void d(b_2<WallpaperByCategory> call, Throwable t) {
        fragment.loadMoreLayout.setVisibility(View.GONE);
    }
}
