// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (int mapping callback).
package transform;

public interface IntTransform {
    int convert(int value);
}
