// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (generated root factory).
package root;

import javax.inject.Provider;

public class GraphRootModule_RootFactory implements Provider {
    public GraphRootModule_RootFactory(Provider context, Provider listener, Provider factory, Provider dispatcher,
            Provider handler, Provider scheduler, Provider clock) {
    }

    /**
     * Always null here; a dagger-generated factory returns an instance built from its
     * dependencies.
     */
    @Override
    public Object get() {
        return null;
    }
}
