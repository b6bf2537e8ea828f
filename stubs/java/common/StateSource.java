// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (an SDK state source).
package common;

public class StateSource {
    public Object authEvent;
    public Object dataHandle;
}
