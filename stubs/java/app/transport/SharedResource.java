// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (grpc SharedResourceHolder.Resource close).
package app.transport;

public interface SharedResource {
    void close(Object instance);
}
