/*
 * Holds a map from MultiClassKey to Glide LoadPath, a key reference, and a DEFAULT LoadPath over
 * Object whose single decode path has no decoders and a unit transcoder.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

public final class ConfigHolder {
    /**
     * Static, so every holder shares this one instance.
     */
    public static final LoadPath<?, ?, ?> DEFAULT = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder<>(), null)),
            null);

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> registry = new ArrayMap<>();

    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();
}
