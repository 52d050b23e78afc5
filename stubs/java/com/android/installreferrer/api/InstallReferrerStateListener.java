// Stand-in for com.android.installreferrer.api.InstallReferrerStateListener; the app's listener declares no callbacks.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
}
