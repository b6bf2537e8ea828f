// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Play Core asset-pack storage callback).
package assetpacks;

public class StorageCallback {
    public StorageCallback(AssetPackStorage storage, int kind) {
    }
}
