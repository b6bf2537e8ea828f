// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (option value reader).
package app.values;

public interface ValueInspector {
    boolean isSet(Object target);

    int getValue(Object target);
}
