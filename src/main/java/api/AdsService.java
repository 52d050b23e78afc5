package api;

import com.lanvevan.amoledwallpapers.model.AdsModel;

import fc.b_2;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Ads and app-status config for one package, relative to Constants.baseAdsUrl().
 */
public interface AdsService {
    @GET("config")
    b_2<AdsModel> getAdsData(@Query("package_name") String packageName);
}
