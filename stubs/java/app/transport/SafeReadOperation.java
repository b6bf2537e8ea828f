// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (grpc CompositeReadableBuffer.NoThrowReadOperation).
package app.transport;

public interface SafeReadOperation {
}
