package app.codec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import collection.LookupMap;
import engine.DecodeStage;
import engine.LoadPipeline;
import keys.TypeTriple;
import transcode.DefaultTranscoder;

public final class LoaderRegistry {

    /**
     * Loaders keyed by their three classes.
     */
    public final LookupMap<TypeTriple, LoadPipeline<?, ?, ?>> loaders = new LookupMap<>();

    public final AtomicReference<TypeTriple> getKey = new AtomicReference<>();

    // stored in place of a missing loader
    public static final LoadPipeline<?, ?, ?> DEFAULT_LOADER;

    static {
        List decoders = Collections.emptyList();
        // The fallback has Object for all three classes and one stage with no decoders.
        DecodeStage stage = new DecodeStage<>(Object.class, Object.class, Object.class, decoders, new DefaultTranscoder(), null);
        List stages = Collections.singletonList(stage);
        DEFAULT_LOADER = new LoadPipeline<>(Object.class, Object.class, Object.class, stages, null);
    }

    public final void register(
            Class<?> modelClass,
            Class<?> dataClass,
            Class<?> resourceClass,
            LoadPipeline<?, ?, ?> loader) {
        // Registrations are serialised on the map itself.
        synchronized (loaders) {
            loaders.put(
                    new TypeTriple(modelClass, dataClass, resourceClass),
                    loader == null ? DEFAULT_LOADER : loader);
        }
    }

}
