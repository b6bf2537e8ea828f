// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (rxjava completable from action).
package operators;

import reactive.MetricsTask;

public class RunnableTask extends MetricsTask {
    public RunnableTask(Object action, int kind) {
    }
}
