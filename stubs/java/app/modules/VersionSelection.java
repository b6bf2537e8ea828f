// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (gms DynamiteModule.VersionPolicy.SelectionResult).
package app.modules;

public class VersionSelection {
    public int localVersion, remoteVersion, selection;
}
