// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide AssetUriLoader.AssetFetcherFactory).
package loaders;

public interface LoaderProvider {
    com.bumptech.glide.load.data.AssetPathFetcherOfKind openAsset(android.content.res.AssetManager assetManager, String assetPath);
}
