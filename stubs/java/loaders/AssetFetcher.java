// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide AssetUriLoader).
package loaders;

public class AssetFetcher extends Fetcher {
    public AssetFetcher(android.content.res.AssetManager assetManager, app.menu.DispatchAdapter factory) {
    }
}
