package com.lanvevan.amoledwallpapers.activity;

import installreferrer.InstallReferrerStateListener;

/**
 * Declares no members, so referrer state callbacks add no behaviour here.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
}
