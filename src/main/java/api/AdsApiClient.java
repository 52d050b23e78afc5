package api;

import fc.f0_2;

/**
 * Client of the ads and app-status config at Constants.baseAdsUrl(); SplashActivity builds it once.
 */
public class AdsApiClient {
    public static f0_2 retrofit;
}
