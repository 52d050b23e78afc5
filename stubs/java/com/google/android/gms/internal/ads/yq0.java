// Stand-in for the native-code loader's fallback (system) delegate handed to i5.a_2.b (made-up name).
package com.google.android.gms.internal.ads;

public class yq0 {
}
