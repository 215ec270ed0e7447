/*
 * Builds one shared fallback LoadPath when the class loads. It works on Object types and wraps a
 * single DecodePath. Each instance also carries an ArrayMap from MultiClassKey to LoadPath and an
 * AtomicReference to a current key.
 */
package registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public class DefaultEncoderHolder {
  public static final LoadPath<?, ?, ?> DEFAULT_ENCODER;

  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> transcoders = new ArrayMap<>();
  public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

  static {
    // The inner chain has an empty decoder list and a pass-through transcoder, so it makes no
    // change to its data.
    DecodePath decodeChain =
        new DecodePath<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.emptyList(),
            new UnitTranscoder<>(),
            null);
    DEFAULT_ENCODER =
        new LoadPath<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(decodeChain),
            null);
  }
}
