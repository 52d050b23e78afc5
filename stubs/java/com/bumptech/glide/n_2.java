// Stand-in for com.bumptech.glide.RequestBuilder: B loads a model (http URL or file path), A decodes it off the main thread into a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bumptech.glide.request.RequestOptions;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class n_2<T> {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    String model;

    public n_2(b_2 glide, o_2 requestManager, Class<T> resourceClass, Context context) {
    }

    /** apply(options). */
    public n_2<T> v(RequestOptions options) {
        return this;
    }

    /** load(model). */
    public n_2<T> B(String model) {
        this.model = model;
        return this;
    }

    /** into(target): the bitmap, or the failure, reaches the target on the main thread. */
    public m3.c_2<T> A(m3.c_2<T> target, n_2<T> request) {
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
                    target.b(result);
                } else {
                    target.d(null);
                }
            });
        });
        return target;
    }
}
