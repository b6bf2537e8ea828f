// Stand-in declaration for a library-internal type used by app/graph/GraphComponent and app/graph/ProviderFields and app/scoped/* (javax.inject.Provider).
package inject;

public interface Provider {
    Object get();
}
