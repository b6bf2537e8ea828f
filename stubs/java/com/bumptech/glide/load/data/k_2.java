// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide StreamAssetPathFetcher, R8-named).
package com.bumptech.glide.load.data;

public class k_2 {
    public k_2(android.content.res.AssetManager assetManager, String assetPath, int kind) {
    }
}
