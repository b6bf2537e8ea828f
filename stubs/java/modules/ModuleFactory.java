// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (generated module factory).
package modules;

import javax.inject.Provider;

public class ModuleFactory implements Provider {
    public ModuleFactory(ContextModule module, int kind) {
    }

    public ModuleFactory(AppModule module, int kind) {
    }

    /**
     * Always null here; a dagger-generated module factory returns the module's provided instance.
     */
    @Override
    public Object get() {
        return null;
    }
}
