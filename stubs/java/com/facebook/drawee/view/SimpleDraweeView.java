// Stand-in for com.facebook.drawee.view.SimpleDraweeView: sDraweecontrollerbuildersupplier is its static controller builder supplier.
package com.facebook.drawee.view;

public class SimpleDraweeView {
    public static com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier sDraweecontrollerbuildersupplier;
}
