// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (an SDK state type).
package api;

public class AuthEvent {
}
