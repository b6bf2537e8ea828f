// Stand-in declaration for a library-internal type used by app/lifecycle/LifecycleManager (glide Util).
package app.util;

import java.util.ArrayList;
import java.util.Collection;

public class Util {
    public static Object getSnapshot(Collection collection) {
        return new ArrayList(collection);
    }
}
