// Stand-in for the Mobile Ads full-screen content callback (FullScreenContentCallback), under this made-up name.
package com.facebook.imagepipeline.producers;

public abstract class c_2 {
    // dismissed
    public void g() {
    }

    // failed to show
    public void h() {
    }

    // shown
    public void i() {
    }
}
