// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (firebase-common Component).
package app.components;

import app.factories.WrappedComponentFactory;

public class ComponentDefinition {
    public String name;
    public Object interfaces, dependencies, instantiation, type, factory, publishedEvents;

    /**
     * Stores each argument as given in public fields; firebase-common's Component keeps them
     * private.
     */
    public ComponentDefinition(String name, Object interfaces, Object dependencies, Object instantiation, Object type,
            WrappedComponentFactory factory, Object publishedEvents) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }
}
