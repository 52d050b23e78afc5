// Stand-in for com.bumptech.glide.Glide: a(context) is Glide.get, m its RequestManagerRetriever.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public class b_2 {
    static b_2 instance;
    public final RequestManagerRetriever m = new RequestManagerRetriever(this);

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
