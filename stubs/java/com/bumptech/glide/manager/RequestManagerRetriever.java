// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever: c(context) gives a RequestManager.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.o_2;

public class RequestManagerRetriever {
    final b_2 glide;

    public RequestManagerRetriever(b_2 glide) {
        this.glide = glide;
    }

    public o_2 c(Context context) {
        return new o_2(glide, context);
    }
}
