// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (gms DynamiteModule version lookup).
package app.modules;

import android.content.Context;

public class ModuleVersionLookup {
    public static int getLocalVersion(Context context, String moduleId) {
        return 0;
    }

    public static int getRemoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
