package callback;

import android.util.Log;

import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import fc.b_2;
import fc.d_2;
import fc.e0_2;

/**
 * Answer to the view report of the opened wallpaper; only logged.
 */
public final class ApiResponseCallback implements d_2<WallpaperByCategory> {

    @Override
    public final void a(b_2<WallpaperByCategory> call, e0_2<WallpaperByCategory> response) {
        Log.d("ViewWallpaper", "reported: " + (response.a() && response.b != null && response.b.isStatus()));
    }

    @Override
    public final void d(b_2<WallpaperByCategory> call, Throwable t) {
        Log.d("ViewWallpaper", "failed: " + t);
    }
}
