// Stand-in for ExoPlayer's ParsableByteArray (made-up name): a = data, b = position, c = limit.
package com.google.android.gms.internal.ads;

public final class y31 {
    public byte[] a;
    public int b;
    public int c;

    public y31(int limit) {
        this(limit, new byte[limit]);
    }

    public y31(int limit, byte[] data) {
        a = data;
        c = limit;
    }

    public void d(int limit) {
        c = limit;
    }

    public void e(int position) {
        b = position;
    }

    public void f(int count) {
        b += count;
    }

    // unsigned byte
    public int m() {
        return a[b++] & 0xFF;
    }

    // unsigned 24-bit big-endian
    public int n() {
        return (m() << 16) | (m() << 8) | m();
    }

    // 32-bit big-endian
    public int h() {
        return (m() << 24) | (m() << 16) | (m() << 8) | m();
    }

    // synch-safe 28-bit (7 bits a byte)
    public int l() {
        return (m() << 21) | (m() << 14) | (m() << 7) | m();
    }
}
