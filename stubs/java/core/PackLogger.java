// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Play Core's logger).
package core;

public class PackLogger {
    public void warn(String format, Object... args) {
    }
}
