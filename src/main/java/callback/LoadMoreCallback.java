package callback;

import android.view.View;

import com.lanvevan.amoledwallpapers.activity.CategoryImageActivity;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import fc.b_2;
import fc.d_2;
import fc.e0_2;

/**
 * Callback used when loading the next page of a category's wallpapers.
 */
public final class LoadMoreCallback implements d_2<WallpaperByCategory> {
    public final CategoryImageActivity activity;

    public LoadMoreCallback(CategoryImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b_2<WallpaperByCategory> call, e0_2<WallpaperByCategory> response) {
        // Only a non-empty page appends, advances page and re-arms isLoading.
        if (response.a() && response.b != null && response.b.getWallpaperByCategoryLists().size() != 0) {
            activity.wallpapers.addAll(response.b.getWallpaperByCategoryLists());
            activity.adapter.d();
            activity.page++;
            activity.isLoading = true;
        }
        activity.loadMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public final void d(b_2<WallpaperByCategory> call, Throwable t) {
        activity.loadMoreLayout.setVisibility(View.GONE);
    }
}
