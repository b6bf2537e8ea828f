// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-measurement's event session).
package measurement;

public class EventSession {
    public Object service;

    public void logEvent(String origin, String name, android.os.Bundle params, boolean a, boolean b, long time) {
    }
}
