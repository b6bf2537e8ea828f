// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc ConnectivityState).
package rpc;

public enum ConnectivityState {
    /**
     * Lacks READY and SHUTDOWN, which grpc ConnectivityState also defines.
     */
    CONNECTING, TRANSIENT_FAILURE, IDLE
}
