// Stand-in for com.bumptech.glide.load.engine.LoadPath.
package com.bumptech.glide.load.engine;

import java.util.List;

public class LoadPath<D, R, T> {
    /**
     * Keeps none of its arguments, unlike Glide's LoadPath.
     */
    public LoadPath(Class<D> dataClass, Class<R> resourceClass, Class<T> transcodeClass, List stages, Object pool) {
    }
}
