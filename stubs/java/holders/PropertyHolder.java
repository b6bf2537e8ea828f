// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (an SDK state-holder factory).
package holders;

public interface PropertyHolder {
    Object createStateHolder();
}
