// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (rxjava Completable).
package reactive;

public class MetricsTask {
    public Object deferred() {
        return this;
    }
}
