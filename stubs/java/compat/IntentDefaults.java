// Stand-in declaration for a library-internal type used by ClickDispatcher's default kind (androidx ContextCompat's private lock).
package compat;

public class IntentDefaults {
    public static final Object lock = new Object();
}
