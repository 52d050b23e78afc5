// Stand-in for the Mobile Ads mediation adapter creator (made-up name); the plain loader uses none.
package com.google.android.gms.internal.ads;

public class o00 {
}
