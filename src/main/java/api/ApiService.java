package api;

import com.lanvevan.amoledwallpapers.model.CategoryList;
import com.lanvevan.amoledwallpapers.model.WallpaperByCategory;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Wallpaper API, relative to Constants.baseAppUrl(). Wallpaper lists come a page at a time.
 */
public interface ApiService {
    @GET("categories")
    Call<CategoryList> getCategories(@Query("status") String status, @Query("type") String type);

    @GET("wallpapers")
    Call<WallpaperByCategory> getWallpapers(@Query("status") String status, @Query("page") int page);

    @GET("categories/{id}/wallpapers")
    Call<WallpaperByCategory> getWallpapersByCategory(@Path("id") String id, @Query("page") int page);

    /**
     * The caller already turns spaces into %20, so the term is sent as it is.
     */
    @GET("wallpapers/search")
    Call<WallpaperByCategory> searchWallpapers(@Query(value = "q", encoded = true) String term, @Query("page") int page);

    @POST("wallpapers/{id}/view")
    Call<WallpaperByCategory> viewWallpaper(@Path("id") String id);
}
