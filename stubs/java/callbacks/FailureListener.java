// Stand-in declaration for a library-internal type used by analytics/BundleRpcClient (Play Core OnFailureListener).
package callbacks;

public interface FailureListener {
    void onFailure(Exception exception);
}
