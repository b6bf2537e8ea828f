// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields (generated factory).
package loading;

import app.lifecycle.ExecutorServiceFactory;

import javax.inject.Provider;

public class ImageLoaderModule_LoaderFactory implements Provider {
    public ImageLoaderModule_LoaderFactory(ExecutorServiceFactory module, Provider handler, Provider executor) {
    }

    /**
     * Always null here; a dagger-generated factory returns an instance built from its module.
     */
    @Override
    public Object get() {
        return null;
    }
}
