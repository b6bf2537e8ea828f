// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (grpc server options).
package app.lifecycle;

public class ServerOptions {
}
