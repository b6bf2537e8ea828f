// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc SubchannelStateListener).
package rpc;

public interface StateListener {
    void onStateChange(StateInfo stateInfo);
}
