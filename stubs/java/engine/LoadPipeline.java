// Stand-in for Glide's LoadPath.
package engine;

import java.util.List;

public class LoadPipeline<D, R, T> {
    public LoadPipeline(Class<D> dataClass, Class<R> resourceClass, Class<T> transcodeClass, List stages, Object pool) {
    }
}
