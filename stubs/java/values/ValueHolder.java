// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (glide Resource).
package values;

public class ValueHolder {
}
