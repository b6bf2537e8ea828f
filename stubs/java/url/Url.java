// Stand-in declaration for a library-internal type used by app/graph/AdHelper (okhttp HttpUrl).
package url;

public class Url {
}
