// Stand-in for an ads-SDK component built from rg0, a Context and a String (made-up name).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class nh0 {
    public final Context context;
    public final String name;

    public nh0(rg0 source, Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
