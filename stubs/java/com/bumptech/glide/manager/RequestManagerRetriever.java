// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever: get(context) gives a RequestManager.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Context context) {
        // A new manager per call; Glide reuses them.
        return new RequestManager(glide, context);
    }
}
