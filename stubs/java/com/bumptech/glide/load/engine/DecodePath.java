// Stand-in for com.bumptech.glide.load.engine.DecodePath.
package com.bumptech.glide.load.engine;

import java.util.List;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class DecodePath<D, R, T> {
    /**
     * Keeps none of its arguments, unlike Glide's DecodePath.
     */
    public DecodePath(Class<D> dataClass, Class<R> resourceClass, Class<T> transcodeClass, List decoders, UnitTranscoder transcoder, Object pool) {
    }
}
