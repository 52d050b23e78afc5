// Stand-in for an ads-SDK delayed banner failure path (made-up name).
package com.google.android.gms.internal.ads;

import client.AdErrorInfo;

public class f91 {
    public final Source a;
    public final Sink d;

    public f91(Source a, Sink d) {
        this.a = a;
        this.d = d;
    }

    public interface Source {
        Mapper c();
    }

    public interface Mapper {
        AdErrorInfo a(Throwable error);
    }

    public interface Sink {
        void c(AdErrorInfo error);
    }
}
