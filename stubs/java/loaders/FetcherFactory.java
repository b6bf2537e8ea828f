// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide UriLoader.LocalUriFetcherFactory).
package loaders;

public interface FetcherFactory {
    com.bumptech.glide.load.data.e_2 openUri(android.net.Uri uri);
}
