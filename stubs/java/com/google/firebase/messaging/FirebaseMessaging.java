// Stand-in for com.google.firebase.messaging.FirebaseMessaging.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public boolean autoInitEnabled = true;

    /**
     * Returns a plain field that defaults to true, unlike Firebase, which reads a stored setting.
     */
    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
