// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (androidx.core ObjectsCompat).
package util;

public class ObjectUtils {
    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
