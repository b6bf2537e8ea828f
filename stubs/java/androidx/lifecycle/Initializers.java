// Stand-in declaration for a library-internal type used by common/util/LazyValue (parts of several libraries in one class; invoke runs an initializer).
package androidx.lifecycle;

public class Initializers {
    public static Object invoke(Object initializer) {
        return null;
    }
}
