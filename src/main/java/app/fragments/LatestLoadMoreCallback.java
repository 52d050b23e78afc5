package app.fragments;

import android.view.View;

import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback used when loading more (pagination) wallpapers from the API for latest.
 */
public final class LatestLoadMoreCallback implements Callback<WallpaperByCategory> {
    public final LatestFragment fragment;

    public LatestLoadMoreCallback(LatestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
        // Only a non-empty page appends, advances page and sets loadMoreEnabled back to true; an
        // empty or unusable response leaves page and loadMoreEnabled as they were.
        if (response.isSuccessful() && response.body() != null && response.body().getWallpaperByCategoryLists().size() != 0) {
            fragment.wallpapers.addAll(response.body().getWallpaperByCategoryLists());
            fragment.adapter.notifyDataSetChanged();
            fragment.page++;
            fragment.loadMoreEnabled = true;
        }
        // The footer is hidden on every outcome, including an empty page.
        fragment.loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<WallpaperByCategory> call, Throwable t) {
        fragment.loadMoreLayout.setVisibility(View.GONE);
    }
}
