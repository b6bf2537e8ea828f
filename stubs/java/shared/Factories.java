// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (shared factory).
package shared;

public class Factories {
    public static Object SHARED;
}
