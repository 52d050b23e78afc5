package api;

import com.lanvevan.amoledwallpapers.model.AdsModel;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Ads and app-status config for one package, relative to Constants.baseAdsUrl().
 */
public interface AdsService {
    @GET("config")
    Call<AdsModel> getAdsData(@Query("package_name") String packageName);
}
