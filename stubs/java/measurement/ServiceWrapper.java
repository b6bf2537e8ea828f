// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-measurement's service wrapper).
package measurement;

public class ServiceWrapper {
    public Object service;
}
