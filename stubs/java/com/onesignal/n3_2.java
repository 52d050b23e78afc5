// Stand-in for the OneSignal push SDK entry (com.onesignal.OneSignal), made-up name; nothing is registered remotely.
package com.onesignal;

import android.content.Context;

public class n3_2 {
    // initWithContext
    public static void y(Context context) {
    }

    // setAppId
    public static void O(String id) {
    }
}
