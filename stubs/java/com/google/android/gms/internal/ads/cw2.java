// Stand-in for ExoPlayer's ExtractorInput over a byte array (made-up name): f = peek position.
package com.google.android.gms.internal.ads;

import java.io.EOFException;

public class cw2 {
    public final byte[] data;
    public int f;

    public cw2(byte[] data) {
        this.data = data;
    }

    // peeks length bytes into target; at end of input returns false or throws EOFException
    public boolean j(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!p(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(data, f - length, target, offset, length);
        return true;
    }

    public boolean p(int length, boolean allowEndOfInput) {
        if (f + length > data.length) {
            if (allowEndOfInput) {
                return false;
            }
            throw cw2.<RuntimeException>sneakyThrow(new EOFException());
        }
        f += length;
        return true;
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
