// Stand-in for com.facebook.drawee.backends.pipeline.Fresco: sIsInitialized is the initialized flag, sDraweeControllerBuilderSupplier the controller builder supplier.
package com.facebook.drawee.backends.pipeline;

public class Fresco {
    public static PipelineDraweeControllerBuilderSupplier sDraweeControllerBuilderSupplier;
    public static boolean sIsInitialized;
}
