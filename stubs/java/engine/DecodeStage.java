// Stand-in for Glide's DecodePath.
package engine;

import java.util.List;

import transcode.DefaultTranscoder;

public class DecodeStage<D, R, T> {
    public DecodeStage(Class<D> dataClass, Class<R> resourceClass, Class<T> transcodeClass, List decoders, DefaultTranscoder transcoder, Object pool) {
    }
}
