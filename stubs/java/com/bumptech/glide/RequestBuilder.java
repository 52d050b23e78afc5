// Stand-in for com.bumptech.glide.RequestBuilder: load takes a model (http URL or file path), into decodes it off the main thread into a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    String model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> resourceClass, Context context) {
    }

    /**
     * Options are dropped here, unlike Glide, which merges them into the request.
     */
    public RequestBuilder<T> apply(RequestOptions options) {
        return this;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    /** The bitmap, or the failure, reaches the target on the main thread. */
    public CustomTarget<T> into(CustomTarget<T> target, RequestBuilder<T> request) {
        // No memory or disk cache here, unlike Glide; models starting with http are fetched over
        // the network, any other is opened as a file path.
        String source = model;
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            try {
                if (source.startsWith("http")) {
                    HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                } else {
                    try (InputStream in = new FileInputStream(source)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (IOException | RuntimeException e) {
                Log.w("Glide", "Load failed for " + source, e);
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    target.onResourceReady(result);
                } else {
                    target.onLoadFailed(null);
                }
            });
        });
        return target;
    }
}
