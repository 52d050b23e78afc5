// Stand-in for the OneSignal push SDK entry (com.onesignal.OneSignal), made-up name; nothing is registered remotely.
package com.onesignal;

import android.content.Context;

public class n3_2 {
    public static Context appContext;
    public static String appId;

    // initWithContext
    public static void y(Context context) {
        appContext = context.getApplicationContext();
    }

    // setAppId
    public static void O(String id) {
        appId = id;
    }
}
