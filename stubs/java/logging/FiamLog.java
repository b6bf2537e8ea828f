// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Firebase In-App Messaging's log helper).
package logging;

public class FiamLog {
    public static void logDebug(String message) {
    }

    public static void logPair(String label, int first, int second) {
    }
}
