/*
 * Install referrer state listener with no members of its own, handed to the service connection
 * that MainActivity.onCreate builds.
 */
package com.lanvevan.amoledwallpapers.activity;

import com.android.installreferrer.api.InstallReferrerStateListener;

public final class InstallReferrerListener implements InstallReferrerStateListener {
}
