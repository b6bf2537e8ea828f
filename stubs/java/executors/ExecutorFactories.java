// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (executor factory).
package executors;

public class ExecutorFactories {
    public static Object DEFAULT;
}
