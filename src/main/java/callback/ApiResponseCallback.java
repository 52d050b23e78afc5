/*
 * Logs under the tag ViewWallpaper whether the view report went through; the response body is
 * otherwise ignored.
 */
package callback;

import android.util.Log;

import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the view report of the opened wallpaper; only logged.
 */
public final class ApiResponseCallback implements Callback<WallpaperByCategory> {

    @Override
    public final void onResponse(Call<WallpaperByCategory> call, Response<WallpaperByCategory> response) {
        // Counts as reported only with HTTP success, a non-null body and a true status flag.
        Log.d("ViewWallpaper", "reported: " + (response.isSuccessful() && response.body() != null && response.body().isStatus()));
    }

    @Override
    public final void onFailure(Call<WallpaperByCategory> call, Throwable t) {
        // Network and conversion failures log only the throwable's text.
        Log.d("ViewWallpaper", "failed: " + t);
    }
}
