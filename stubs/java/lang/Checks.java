// Stand-in declaration for a library-internal type used by common/util/* (kotlin Intrinsics).
package lang;

public class Checks {
    /**
     * Does nothing on null here, unlike kotlin Intrinsics.checkNotNull, which throws
     * NullPointerException.
     */
    public static void checkNotNull(Object value) {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
