/*
 * Caches the first result of a wrapped ScopedProvider and returns it on every later get, then
 * drops the delegate.
 */
package app.scoped;

import javax.inject.Provider;

public final class MemoizedProvider implements Provider {

  /**
   * A sentinel distinct from every real value, null included, so a null result still counts as
   * computed.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object value = UNINITIALIZED;

  public volatile Provider delegate;

  public MemoizedProvider(final ScopedProvider delegate) {
    this.delegate = delegate;
  }

  public static Provider of(final ScopedProvider delegate) {
    return (Object) delegate instanceof MemoizedProvider ? delegate : new MemoizedProvider(delegate);
  }

  @Override
  public final Object get() {
    var result = value;
    // Double-checked: once set, the volatile read skips the lock, and the re-read inside the lock
    // stops two threads from both calling the delegate.
    if (result == UNINITIALIZED) {
      synchronized(this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // The delegate may call back into get on the same thread, since the lock is reentrant,
          // and set value first. An equal result is accepted, while a different one means a cycle.
          final var current = value;
          final var initialized = current != UNINITIALIZED;
          if (initialized && current != result)
            throw new IllegalStateException("Scoped provider was invoked recursively returning " +
                "different results: " + current + " & " + result + ". This is likely " +
                "due to a circular dependency.");
          value = result;
          // Drops the delegate once the value is fixed, because later gets never reach it.
          delegate = null;
        }
      }
    }
    return result;
  }
}
