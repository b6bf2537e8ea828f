// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (glide UriLoader).
package loaders;

public class DefaultFetcher extends Fetcher {
    public DefaultFetcher(app.menu.DispatchAdapter factory) {
    }
}
