// Stand-in for a OneSignal bundle helper (made-up name).
package com.onesignal;

import android.os.PersistableBundle;

public final class j_2 {
    // the restoring flag of a job bundle
    public static boolean a(PersistableBundle bundle) {
        return bundle.getBoolean("is_restoring", false);
    }
}
