// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc load-balancer subchannel wrapper).
package balancer;

import rpc.StateInfo;

public class DemoAdapter {
    public StateInfo lastState;
    public boolean paused;
}
