// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc load-balancer state holder).
package balancer;

public class Ref {
    public Object value;
}
