// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Play Core's lazy provider).
package core;

public interface LazyProvider {
    Object get();
}
