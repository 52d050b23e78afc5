// Stand-in for the OneSignal push SDK entry (com.onesignal.OneSignal); nothing is registered remotely.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String id) {
    }
}
