// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (grpc CompositeReadableBuffer.ReadOperation).
package app.transport;

import java.io.IOException;

public interface ReadOperation {
    int read(ReadableBuffer source, int length, Object target, int offset) throws IOException;
}
