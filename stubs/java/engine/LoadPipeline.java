// Stand-in for Glide's LoadPath.
package engine;

import java.util.List;

public class LoadPipeline<D, R, T> {
    public final Class<D> dataClass;
    public final Class<R> resourceClass;
    public final Class<T> transcodeClass;
    public final List stages;
    public final Object pool;

    public LoadPipeline(Class<D> dataClass, Class<R> resourceClass, Class<T> transcodeClass, List stages, Object pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.stages = stages;
        this.pool = pool;
    }
}
