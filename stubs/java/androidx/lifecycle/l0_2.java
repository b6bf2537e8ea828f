// Stand-in declaration for a library-internal type used by common/util/LazyValue (R8-named initializer holder).
package androidx.lifecycle;

public class l0_2 {
    public Object a;
}
