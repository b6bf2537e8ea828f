/*
 * Provider that returns the object it was constructed with on every get.
 */
package app.scoped;

public final class InstanceProvider implements ScopedProvider {
  public final Object instance;

  public InstanceProvider(final Object instance) {
    this.instance = instance;
  }

  @Override
  public final Object get() {
    return instance;
  }
}
