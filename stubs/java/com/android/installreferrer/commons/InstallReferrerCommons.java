// Stand-in for the install referrer log helper (com.android.installreferrer.commons.InstallReferrerCommons).
package com.android.installreferrer.commons;

import android.util.Log;

public class InstallReferrerCommons {
    public static void logVerbose(String message) {
        Log.v("InstallReferrerClient", message);
    }

    public static void logWarn(String message) {
        Log.w("InstallReferrerClient", message);
    }
}
