// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc LoadBalancer.Subchannel).
package rpc;

public class Subchannel {
    public AddressGroup getAddresses() {
        return null;
    }

    public void requestConnection() {
    }
}
