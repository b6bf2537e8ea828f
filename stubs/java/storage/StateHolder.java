// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (an SDK state holder).
package storage;

public class StateHolder {
    public StateHolder(api.AuthEvent authEvent, util.DataHandle dataHandle) {
    }
}
