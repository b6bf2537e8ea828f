// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide StreamAssetPathFetcher and its file-descriptor sibling in one class, picked by kind).
package com.bumptech.glide.load.data;

public class AssetPathFetcherOfKind {
    public AssetPathFetcherOfKind(android.content.res.AssetManager assetManager, String assetPath, int kind) {
    }
}
