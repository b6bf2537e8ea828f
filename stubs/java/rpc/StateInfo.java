// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc ConnectivityStateInfo).
package rpc;

public class StateInfo {
    public ConnectivityState state;
}
