/*
 * Appends the next page of search results to a SearchWallActivity's list, refreshes its adapter
 * and advances its page counter, writing the activity's fields directly. The load-more bar is
 * hidden on success, on failure and on an empty page alike.
 */
package callbacks;

import android.view.View;

import com.lanvevan.amoledwallpapers.activity.SearchWallActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback used when loading the next page of search results.
 */
public final class LoadMoreCallback implements Callback<WallpaperByCategory> {
    public final SearchWallActivity activity;

    public LoadMoreCallback(SearchWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
        // Only a non-empty page appends, advances page and re-arms canLoadMore.
        if (response.isSuccessful() && response.body() != null && response.body().getWallpaperByCategoryLists().size() != 0) {
            activity.wallpapers.addAll(response.body().getWallpaperByCategoryLists());
            activity.adapter.notifyDataSetChanged();
            // page only advances after results were added, so a failed or empty page keeps the
            // same number for the next request.
            activity.page++;
            activity.canLoadMore = true;
        }
        // Hidden after any response, so the bar never stays up once an answer has arrived.
        activity.loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<WallpaperByCategory> call, Throwable t) {
        activity.loadMoreLayout.setVisibility(View.GONE);
    }
}
