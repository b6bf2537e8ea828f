// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (play-services-measurement's log channel).
package measurement;

public class EventSink {
    public void logWithArg(Object arg, String message) {
    }

    public void logWithTwoArgs(Object arg, String message, Object arg2) {
    }

    public void logWithThreeArgs(Object arg, String message, Object arg2, Object arg3) {
    }

    public void logMessage(String message) {
    }
}
