// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (dagger SwitchingProvider).
package app.graph;

import javax.inject.Provider;

public class SwitchingProvider implements Provider {
    public SwitchingProvider(ProviderFields fields, int id) {
    }

    @Override
    public Object get() {
        return null;
    }
}
