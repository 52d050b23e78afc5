package app.fragments;

import android.view.View;

import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import fc.b_2;
import fc.d_2;
import fc.e0_2;

/**
 * Callback used when loading more (pagination) wallpapers from the API for latest.
 */
public final class LatestPageCallback implements d_2<WallpaperByCategory> {
    public final LatestFragment2 fragment;

    public LatestPageCallback(LatestFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(b_2<WallpaperByCategory> call, e0_2<WallpaperByCategory> response) {
        // Only a non-empty page advances page and re-arms canLoadMore. The scroll listener cleared
        // canLoadMore before requesting, so an empty or unusable page stops paging until refresh
        // or retry.
        if (response.a() && response.b != null && response.b.getWallpaperByCategoryLists().size() != 0) {
            fragment.wallpapers.addAll(response.b.getWallpaperByCategoryLists());
            fragment.adapter.d();
            fragment.page++;
            fragment.canLoadMore = true;
        }
        fragment.loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public final void d(b_2<WallpaperByCategory> call, Throwable t) {
        // Failure hides the footer but leaves canLoadMore false, so no further page is fetched
        // until refresh or retry resets it.
        fragment.loadMoreLayout.setVisibility(View.GONE);
    }
}
