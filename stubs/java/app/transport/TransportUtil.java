// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (grpc GrpcUtil thread factory).
package app.transport;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class TransportUtil {
    /**
     * Ignores nameFormat here, unlike grpc, which names threads with it.
     */
    public static ThreadFactory threadFactory(String nameFormat) {
        return Executors.defaultThreadFactory();
    }
}
