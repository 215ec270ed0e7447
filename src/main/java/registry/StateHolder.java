/*
 * Pairs two untyped objects. The no-argument constructor fills them with a new AtomicReference and
 * an empty ArrayMap.
 */
package registry;

import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

public class StateHolder {
  public final Object lock;

  public final Object cache;

  public StateHolder() {
    lock = new AtomicReference<>();
    cache = new ArrayMap<>();
  }

  public StateHolder(Object lock, Object cache) {
    this.lock = lock;
    this.cache = cache;
  }
}
