// Stand-in for an ads-SDK releasable (made-up name): a() releases, b() takes hold.
package com.google.android.gms.internal.ads;

public class tm0 {
    public boolean held;

    public void a() {
        held = false;
    }

    public void b() {
        held = true;
    }
}
