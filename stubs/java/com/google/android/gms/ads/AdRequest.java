// Stand-in for the Mobile Ads ad request (com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    // A plain request carries no settings.
    public static class Builder {
    }
}
