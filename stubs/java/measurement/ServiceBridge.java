// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-measurement's logging bridge).
package measurement;

public interface ServiceBridge {
}
