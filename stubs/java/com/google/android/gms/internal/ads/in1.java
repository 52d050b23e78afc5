// Stand-in for the ads-SDK error logger (made-up name).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class in1 {
    public static void b(int code, String where, Throwable error) {
        Log.w("Ads", where + " error " + code, error);
    }
}
