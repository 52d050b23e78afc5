// Stand-in for the install referrer log helper (com.android.installreferrer.commons.InstallReferrerCommons).
package referrercommons;

import android.util.Log;

public class InstallReferrerCommons {
    public static void c(String message) {
        Log.v("InstallReferrerClient", message);
    }

    public static void d(String message) {
        Log.w("InstallReferrerClient", message);
    }
}
