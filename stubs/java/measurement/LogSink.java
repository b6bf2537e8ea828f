// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-measurement's load-failure handler).
package measurement;

public class LogSink {
    public void handleLoadFailure(String name, int exitCode, Throwable exception, byte[] data, java.util.Map headers) {
    }
}
