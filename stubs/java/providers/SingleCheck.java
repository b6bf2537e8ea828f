// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (dagger SingleCheck).
package providers;

import javax.inject.Provider;

public class SingleCheck implements Provider {
    public Object delegate;

    public static Provider provider(Object delegate) {
        SingleCheck check = new SingleCheck();
        check.delegate = delegate;
        return check;
    }

    @Override
    public Object get() {
        // Always null here; dagger SingleCheck asks its delegate once and caches that result.
        return null;
    }
}
