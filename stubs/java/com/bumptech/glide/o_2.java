// Stand-in for com.bumptech.glide.RequestManager: i is the Glide instance, j the context, s the decode-as-bitmap options.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

public class o_2 {
    public static final RequestOptions s = new RequestOptions();
    public final b_2 i;
    public final Context j;

    public o_2(b_2 glide, Context context) {
        i = glide;
        j = context;
    }
}
