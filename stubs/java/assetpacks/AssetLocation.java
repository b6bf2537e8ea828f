// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Play Core asset location).
package assetpacks;

public class AssetLocation {
    public final String path;
    public final String assetsPath;

    public AssetLocation(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
