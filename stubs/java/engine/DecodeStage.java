// Stand-in for Glide's DecodePath.
package engine;

import java.util.List;

import transcode.DefaultTranscoder;

public class DecodeStage<D, R, T> {
    public final Class<D> dataClass;
    public final Class<R> resourceClass;
    public final Class<T> transcodeClass;
    public final List decoders;
    public final DefaultTranscoder transcoder;
    public final Object pool;

    public DecodeStage(Class<D> dataClass, Class<R> resourceClass, Class<T> transcodeClass, List decoders, DefaultTranscoder transcoder, Object pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.pool = pool;
    }
}
