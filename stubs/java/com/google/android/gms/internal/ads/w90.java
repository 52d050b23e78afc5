// Stand-in for the Mobile Ads logging helper (made-up name).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class w90 {
    public static void h(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
