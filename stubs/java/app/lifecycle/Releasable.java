// Stand-in declaration for a library-internal type used by app/queue/DualQueue (rxjava Disposable).
package app.lifecycle;

public interface Releasable {
}
