// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-measurement's service).
package measurement;

public class ServiceImpl {
    public ServiceConfig config;
    public Object clock;

    public static void ensureInitialized(ServiceConfig config) {
    }
}
