// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (provider interface).
package app.provider;

public interface TaskCallback {
    Object get();
}
