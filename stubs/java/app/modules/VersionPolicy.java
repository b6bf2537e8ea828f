// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (gms DynamiteModule.VersionPolicy).
package app.modules;

import android.content.Context;

public interface VersionPolicy {
    VersionSelection select(Context context, String moduleId, ModuleVersions versions);
}
