// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (work queue).
package app.background;

public class WorkQueue {
}
