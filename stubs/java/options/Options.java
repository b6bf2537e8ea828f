// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (glide Options).
package options;

public class Options {
}
