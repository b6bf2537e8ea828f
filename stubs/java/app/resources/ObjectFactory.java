// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (grpc SharedResourceHolder.Resource create).
package app.resources;

public interface ObjectFactory {
    Object create();
}
