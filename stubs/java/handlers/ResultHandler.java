// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (a callback interface with no method left).
package handlers;

public interface ResultHandler {
}
