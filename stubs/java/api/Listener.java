// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (a gms listener).
package api;

public class Listener {
}
