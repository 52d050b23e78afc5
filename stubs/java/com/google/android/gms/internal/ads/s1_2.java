// Stand-in for an ID3 frame (made-up name): its id and body.
package com.google.android.gms.internal.ads;

public final class s1_2 {
    public final String id;
    public final byte[] data;

    public s1_2(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }
}
