// Stand-in for the Mobile Ads SDK entry (com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f6.c_2;

public class MobileAds {
    // initialize: nothing to set up; completion is reported on the main looper
    public static void a(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(listener::a);
    }
}
