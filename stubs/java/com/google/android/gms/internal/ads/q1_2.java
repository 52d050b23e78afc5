// Stand-in for the ID3 tag header (Id3Decoder.Id3Header, made-up name).
package com.google.android.gms.internal.ads;

public final class q1_2 {
    public final int a;
    public final boolean b;
    public final int c;

    public q1_2(int majorVersion, int framesSize, boolean unsynchronized) {
        a = majorVersion;
        c = framesSize;
        b = unsynchronized;
    }
}
