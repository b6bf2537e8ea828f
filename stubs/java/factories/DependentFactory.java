// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (generated factory).
package factories;

import javax.inject.Provider;

public class DependentFactory implements Provider {
    public DependentFactory(Provider dependency, int kind) {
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
