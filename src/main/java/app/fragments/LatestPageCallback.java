/*
 * Handles the result of a scroll-triggered request for the next page in LatestFragment2 and
 * updates that fragment's list, page counter and canLoadMore gate.
 */
package app.fragments;

import android.view.View;

import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback used when loading more (pagination) wallpapers from the API for latest.
 */
public final class LatestPageCallback implements Callback<WallpaperByCategory> {
    public final LatestFragment2 fragment;

    public LatestPageCallback(LatestFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
        // A failed or empty page leaves canLoadMore false, so scrolling sends no further request
        // until refresh or retry reset it.
        if (response.isSuccessful() && response.body() != null && response.body().getWallpaperByCategoryLists().size() != 0) {
            fragment.wallpapers.addAll(response.body().getWallpaperByCategoryLists());
            fragment.adapter.notifyDataSetChanged();
            fragment.page++;
            fragment.canLoadMore = true;
        }
        // The loading footer hides in every outcome, including failure.
        fragment.loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<WallpaperByCategory> call, Throwable t) {
        fragment.loadMoreLayout.setVisibility(View.GONE);
    }
}
