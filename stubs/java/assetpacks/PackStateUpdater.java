// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Play Core asset-pack state updater).
package assetpacks;

public class PackStateUpdater {
    public taskapi.CustomTabsIntentBuilder syncPacks(java.util.Map packInfo) {
        return new taskapi.CustomTabsIntentBuilder();
    }
}
