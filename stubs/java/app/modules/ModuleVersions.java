// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (gms DynamiteModule.VersionPolicy.IVersions).
package app.modules;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
