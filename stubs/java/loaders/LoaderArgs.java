// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide MultiModelLoaderFactory).
package loaders;

public class LoaderArgs {
}
