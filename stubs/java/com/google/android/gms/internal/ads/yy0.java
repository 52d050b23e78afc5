// Stand-in for the ads-SDK log (made-up name).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class yy0 {
    public static void d(String tag, String message) {
        Log.w(tag, message);
    }
}
