// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (firebase-common monitored component factory).
package app.factories;

import app.components.ComponentDefinition;

public class WrappedComponentFactory {
    public WrappedComponentFactory(int kind, String name, ComponentDefinition component) {
    }
}
