// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (context module).
package modules;

public class ContextModule {
}
