// Stand-in for an ads-SDK value (made-up name).
package com.google.android.gms.internal.ads;

public class bl2 {
}
