// Stand-in declaration for a library-internal type used by app/graph/AdHelper, analytics/EventDispatcher and analytics/EventNameFilter (static helpers of several libraries in one class).
package com.bumptech.glide;

public class StaticHelpers {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " == null");
        }
    }

    public static String mapName(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }

    public static void t(Object value) {
    }
}
