// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc RoundRobinLoadBalancer).
package balancer;

import java.util.HashMap;

import rpc.Subchannel;

public class LoadBalancer {
    public HashMap subchannels = new HashMap();
    public Helper helper = new Helper();

    public static Ref stateOf(Subchannel subchannel) {
        return new Ref();
    }

    public void updateBalancingState() {
    }

    public static class Helper {
        public void refreshNameResolution() {
        }
    }
}
