package api;

import retrofit2.Retrofit;

/**
 * Client of the ads and app-status config at Constants.baseAdsUrl(); SplashActivity builds it once.
 */
public class AdsApiClient {
    public static Retrofit retrofit;
}
