// Stand-in for ExoPlayer's Id3Decoder frame helpers (made-up name).
package com.google.android.gms.internal.ads;

import java.util.Arrays;

import messaging.MetadataCallback;

public final class r1_2 {
    // drops the 0x00 after each 0xFF in the next length bytes; returns the new length
    public static int d(int length, y31 data) {
        byte[] a = data.a;
        int end = data.b + length;
        for (int i = data.b; i + 1 < end; i++) {
            if ((a[i] & 0xFF) == 0xFF && a[i + 1] == 0) {
                System.arraycopy(a, i + 2, a, i + 1, end - i - 2);
                end--;
                length--;
            }
        }
        return length;
    }

    static int synchSafe(int size) {
        return (size & 0x7F) | ((size >> 8 & 0x7F) << 7) | ((size >> 16 & 0x7F) << 14) | ((size >> 24 & 0x7F) << 21);
    }

    // true when every frame header up to the limit (or to padding) has a size that fits
    public static boolean i(y31 data, int version, int headerSize, boolean unsignedSizes) {
        int start = data.b;
        try {
            while (data.c - data.b >= headerSize) {
                int id = version >= 3 ? data.h() : data.n();
                int size = version >= 3 ? data.h() : data.n();
                int flags = version >= 3 ? (data.m() << 8) | data.m() : 0;
                if (id == 0 && size == 0 && flags == 0) {
                    return true;
                }
                if (version == 4 && !unsignedSizes) {
                    if ((size & 0x80808080) != 0) {
                        return false;
                    }
                    size = synchSafe(size);
                }
                if (size < 0 || size > data.c - data.b) {
                    return false;
                }
                // Skips the body without looking at the flag bits; the real check also rejects
                // frames too small for the extra data their flags announce.
                data.f(size);
            }
            return true;
        } finally {
            data.e(start);
        }
    }

    // reads one frame; null for padding, a bad size or a frame the predicate declines
    public static s1_2 e(int version, y31 data, boolean unsignedSizes, int headerSize, MetadataCallback predicate) {
        int id0 = data.m();
        int id1 = data.m();
        int id2 = data.m();
        int id3 = version >= 3 ? data.m() : 0;
        int size = version >= 3 ? data.h() : data.n();
        if (version == 4 && !unsignedSizes) {
            size = synchSafe(size);
        }
        int flags = version >= 3 ? (data.m() << 8) | data.m() : 0;
        if (id0 == 0 && id1 == 0 && id2 == 0 && id3 == 0 && size == 0 && flags == 0) {
            data.e(data.c);
            return null;
        }
        int next = data.b + size;
        if (size < 0 || next > data.c) {
            yy0.d("Id3Decoder", "Frame size exceeds remaining tag data");
            data.e(data.c);
            return null;
        }
        if (predicate != null && !predicate.evaluate(version, id0, id1, id2, id3)) {
            data.e(next);
            return null;
        }
        // Keeps the raw body under its id; the real decoder parses it by frame type and acts on
        // the flag bits, which are read here but not used.
        byte[] body = Arrays.copyOfRange(data.a, data.b, next);
        data.e(next);
        String id = version >= 3 ? String.format("%c%c%c%c", id0, id1, id2, id3) : String.format("%c%c%c", id0, id1, id2);
        return new s1_2(id, body);
    }
}
