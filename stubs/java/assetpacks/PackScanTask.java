// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Play Core asset-pack scan task).
package assetpacks;

public class PackScanTask {
    public Object updaterProvider;
    public Object executorProvider;
    public AssetPackStorage storage;
}
