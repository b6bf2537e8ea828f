// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (a fragment-holder interface).
package app.lifecycle;

public interface FragmentHost {
}
