/*
 * Groups transcoder entries by string key and keeps the keys in first-use order, so lookups always
 * scan the groups in the same order. getEntries creates a key's list on first request and hands
 * back that list for callers to fill. findTranscodeClasses walks every key in order. Both methods
 * lock on the registry.
 */
package registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TranscoderRegistry {
  public final List<String> keys = new ArrayList<>();
  public final Map<String, List<TranscoderEntry<?, ?>>> entriesByKey = new HashMap<>();

  public static class TranscoderEntry<T, R> {
    public final Class<T> fromClass;
    public final Class<R> toClass;
    public final ResourceDecoder<T, R> transcoder;

    public TranscoderEntry(Class<T> fromClass, Class<R> toClass, ResourceDecoder<T, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    /**
     * True when dataClass is fromClass or a subtype of it, and toClass is resourceClass or a
     * subtype of it. For example, an entry from Object to String matches (Integer, CharSequence).
     */
    public boolean matches(Class<?> dataClass, Class<?> resourceClass) {
      return fromClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(toClass);
    }
  }

  /**
   * Returns the stored list itself, not a copy, so entries the caller adds are seen by later
   * lookups. A repeated key is not added to keys twice.
   */
  public final synchronized List<TranscoderEntry<?, ?>> getEntries(String key) {
    if (!keys.contains(key)) {
      keys.add(key);
    }

    List<TranscoderEntry<?, ?>> entries = entriesByKey.get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      entriesByKey.put(key, entries);
    }
    return entries;
  }


  public synchronized <T, R> List<Class<R>> findTranscodeClasses(
      Class<T> dataClass, Class<R> resourceClass) {
    List<Class<R>> result = new ArrayList<>();
    for (String key : keys) {
      List<TranscoderEntry<?, ?>> entries = entriesByKey.get(key);
      // getEntries always creates a list for its key, so this skip only matters for keys added
      // straight to the public keys list.
      if (entries == null) {
        continue;
      }
      for (TranscoderEntry<?, ?> entry : entries) {
        // The contains check keeps each target class once, even when several entries or keys
        // produce it.
        if (entry.matches(dataClass, resourceClass)
            && !result.contains((Class<R>) entry.toClass)) {
          result.add((Class<R>) entry.toClass);
        }
      }
    }
    return result;
  }
}
