// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (a Play Core Task).
package taskapi;

public class CustomTabsIntentBuilder {
    public Object listeners = new dispatch.ListenerQueue();

    public void notifyListeners() {
    }
}
