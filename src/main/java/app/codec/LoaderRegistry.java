/*
 * Keeps a map from three classes (model, data, resource) to a load path, locking on the map for
 * each write. A null loader is replaced by one shared fallback path, built once in the static
 * block.
 */
package app.codec;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public final class LoaderRegistry {

    /**
     * Loaders keyed by their three classes.
     */
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loaders = new ArrayMap<>();

    /**
     * Nothing in this class reads or writes this reference.
     */
    public final AtomicReference<MultiClassKey> getKey = new AtomicReference<>();

    // stored in place of a missing loader
    public static final LoadPath<?, ?, ?> DEFAULT_LOADER;

    static {
        // The fallback has one decode path over Object with an empty decoder list and a unit
        // transcoder, so it holds no decoders at all.
        List decoders = Collections.emptyList();
        DecodePath stage = new DecodePath<>(Object.class, Object.class, Object.class, decoders, new UnitTranscoder(), null);
        List stages = Collections.singletonList(stage);
        DEFAULT_LOADER = new LoadPath<>(Object.class, Object.class, Object.class, stages, null);
    }

    public final void register(
            Class<?> modelClass,
            Class<?> dataClass,
            Class<?> resourceClass,
            LoadPath<?, ?, ?> loader) {
        synchronized (loaders) {
            // Registering the same three classes again replaces the earlier entry.
            loaders.put(
                    new MultiClassKey(modelClass, dataClass, resourceClass),
                    loader == null ? DEFAULT_LOADER : loader);
        }
    }

}
