/*
 * Appends the next page of a CategoryImageActivity's wallpapers to that activity's list, refreshes
 * its adapter and advances its page counter, writing the activity's fields directly. The load-more
 * bar is hidden whether the request succeeds, fails or returns an empty page.
 */
package callback;

import android.view.View;

import com.lanvevan.amoledwallpapers.activity.CategoryImageActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback used when loading the next page of a category's wallpapers.
 */
public final class LoadMoreCallback implements Callback<WallpaperByCategory> {
    public final CategoryImageActivity activity;

    public LoadMoreCallback(CategoryImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
        // Only a non-empty page appends, advances page and re-arms isLoading.
        if (response.isSuccessful() && response.body() != null && response.body().getWallpaperByCategoryLists().size() != 0) {
            activity.wallpapers.addAll(response.body().getWallpaperByCategoryLists());
            activity.adapter.notifyDataSetChanged();
            // page moves on only after items were added, so a failed or empty page is requested
            // again with the same number.
            activity.page++;
            activity.isLoading = true;
        }
        // Hidden after every response, so the bar never stays up once an answer arrives.
        activity.loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<WallpaperByCategory> call, Throwable t) {
        activity.loadMoreLayout.setVisibility(View.GONE);
    }
}
