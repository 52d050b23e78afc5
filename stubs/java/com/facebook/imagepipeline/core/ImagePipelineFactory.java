// Stand-in for com.facebook.imagepipeline.core.ImagePipelineFactory: initialize(config) initializes it.
package com.facebook.imagepipeline.core;

public class ImagePipelineFactory {
    static ImagePipelineConfig config;

    public static synchronized void initialize(ImagePipelineConfig imagePipelineConfig) {
        // Only stores the config; Fresco also builds the factory.
        config = imagePipelineConfig;
    }
}
