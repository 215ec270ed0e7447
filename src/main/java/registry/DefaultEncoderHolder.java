/*
 * Builds one shared fallback LoadChain when the class loads. It works on Object types and wraps a
 * single DecodeChain. Each instance also carries a CompactMap from TypeKey to LoadChain and an
 * AtomicReference to a current key.
 */
package registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.CompactMap;
import engine.DecodeChain;
import engine.LoadChain;
import keys.TypeKey;
import transcode.PassThroughTranscoder;

public class DefaultEncoderHolder {
  public static final LoadChain<?, ?, ?> DEFAULT_ENCODER;

  public final CompactMap<TypeKey, LoadChain<?, ?, ?>> transcoders = new CompactMap<>();
  public final AtomicReference<TypeKey> currentKey = new AtomicReference<>();

  static {
    // The inner chain has an empty decoder list and a pass-through transcoder, so it makes no
    // change to its data.
    DecodeChain decodeChain =
        new DecodeChain<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.emptyList(),
            new PassThroughTranscoder<>(),
            null);
    DEFAULT_ENCODER =
        new LoadChain<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(decodeChain),
            null);
  }
}
