// Stand-in for an ads-SDK releasable (made-up name).
package com.google.android.gms.internal.ads;

public class cl0 extends tm0 {
}
