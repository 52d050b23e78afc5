// Stand-in for com.facebook.imagepipeline.core.ImagePipelineConfig and its Builder.
package com.facebook.imagepipeline.core;

import android.content.Context;

public class ImagePipelineConfig {
    final Context context;

    public ImagePipelineConfig(Builder builder) {
        context = builder.context;
    }

    public static class Builder {
        final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
