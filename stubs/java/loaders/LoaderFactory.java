// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide ModelLoaderFactory).
package loaders;

public interface LoaderFactory {
    Fetcher buildFetcher(LoaderArgs args);
}
