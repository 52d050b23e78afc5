// Stand-in for com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class PipelineDraweeControllerBuilderSupplier {
    final Context context;

    public PipelineDraweeControllerBuilderSupplier(Context context) {
        this.context = context;
    }
}
