// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (generated factory).
package modules;

import androidx.lifecycle.j0_2;

import javax.inject.Provider;

public class OwnerFactory implements Provider {
    public OwnerFactory(j0_2 owner, Provider dependency, int kind) {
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
