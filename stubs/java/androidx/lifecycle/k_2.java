// Stand-in declaration for a library-internal type used by common/util/LazyValue (parts of several libraries in one class; c runs an initializer).
package androidx.lifecycle;

public class k_2 {
    public static Object c(Object initializer) {
        return null;
    }
}
