/*
 * Holds an ordered list that pairs a data class with the Encoder for it. The list is public
 * and can be changed, and no lookup logic lives here.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class TypeRegistry {
  public final List<TypeEntry<?>> entries = new ArrayList();

  public static final class TypeEntry<T> {
    public final Class<T> type;
    public final Encoder<T> encoder;

    public TypeEntry(Class<T> type, Encoder<T> encoder) {
      this.type = type;
      this.encoder = encoder;
    }
  }
}
