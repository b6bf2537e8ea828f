// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide ModelLoader).
package loaders;

public class Fetcher {
}
