// Stand-in for an ads-SDK component (made-up name).
package com.google.android.gms.internal.ads;

public class rg0 {
}
