// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-measurement's log client).
package measurement;

public interface LogClient {
    void onLogEvent(String message, android.os.Bundle params);
}
