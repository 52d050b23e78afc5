// Stand-in for an ads-SDK releasable (made-up name): a() releases, b() takes hold; nothing is held here.
package com.google.android.gms.internal.ads;

public class tm0 {
    public void a() {
    }

    public void b() {
    }
}
