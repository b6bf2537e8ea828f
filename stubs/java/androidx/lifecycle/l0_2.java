// Stand-in declaration for a library-internal type used by common/util/LazyValue (an initializer holder, under its short name).
package androidx.lifecycle;

public class l0_2 {
    public Object a;
}
