package com.lanvevan.amoledwallpapers;

import f6.c_2;

/**
 * Its empty completion body means startup neither waits for nor reacts to ads initialization.
 */
public final class MobileAdsInitCallback implements c_2 {
    @Override
    public final void a() {
    }
}
