// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Play Core asset-pack storage).
package assetpacks;

public class AssetPackStorage {
    public static core.PackLogger logger = new core.PackLogger();
    public VersionSource versionSource;

    public java.util.List<java.io.File> listPackDirs() {
        return new java.util.ArrayList<>();
    }

    public static void pruneDirectory(java.io.File dir) {
    }

    public static long findLatestVersion(java.io.File dir, boolean strict) {
        return -1L;
    }

    public String getPackPath(String packName) {
        return null;
    }

    public Object readPackInfo(String packName) {
        return null;
    }

    public interface VersionSource {
        long currentVersion();
    }
}
