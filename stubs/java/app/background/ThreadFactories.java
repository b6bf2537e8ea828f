// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (default thread factory).
package app.background;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadFactories {
    public static ThreadFactory defaultFactory = Executors.defaultThreadFactory();
}
