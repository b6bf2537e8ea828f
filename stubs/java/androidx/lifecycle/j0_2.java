// Stand-in declaration for a library-internal type used by app/graph/ProviderFields and common/util/LazyValue (parts of several libraries in one class; s = the not-yet-initialized marker).
package androidx.lifecycle;

public class j0_2 {
    public static Object s = new Object();
}
