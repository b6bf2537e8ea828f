// Stand-in declaration for a library-internal type used by app/graph/AdHelper (grpc EquivalentAddressGroup).
package rpc;

public class AddressGroup {
    public Object addresses;

    /**
     * Drops the attributes here; grpc EquivalentAddressGroup keeps them for getAttributes.
     */
    public AddressGroup(Object addresses, Attributes attributes) {
        this.addresses = addresses;
    }
}
