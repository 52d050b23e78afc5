// Stand-in for the Audience Network SDK entry (com.facebook.ads.AudienceNetworkAds).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    // The placeholder banners need no set-up.
    public static void initialize(Context context) {
    }
}
