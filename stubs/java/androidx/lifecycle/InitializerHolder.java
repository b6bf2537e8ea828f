// Stand-in declaration for a library-internal type used by common/util/LazyValue (an initializer holder).
package androidx.lifecycle;

public class InitializerHolder {
    public Object function;
}
