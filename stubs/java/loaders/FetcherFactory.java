// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide UriLoader.LocalUriFetcherFactory).
package loaders;

public interface FetcherFactory {
    com.bumptech.glide.load.data.LocalUriFetcher openUri(android.net.Uri uri);
}
