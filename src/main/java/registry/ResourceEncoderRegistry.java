/*
 * Maps resource classes to ResourceEncoders through an ordered entry list. getEncoder returns the
 * encoder of the first entry whose class is the requested class or a supertype of it, so earlier
 * entries win. It returns null when no entry fits.
 */
package registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {
  public final List<EncoderEntry<?>> entries = new ArrayList();

  public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {
    int size = entries.size();
    for (int i = 0; i < size; i++) {
      EncoderEntry<?> entry = entries.get(i);
      if (entry.dataClass.isAssignableFrom(resourceClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }
    return null;
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final ResourceEncoder<T> encoder;

    public EncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
