// Stand-in declaration for a library-internal type used by androidx/activity/d_2 (a Play Core Task).
package taskapi;

public class CustomTabsIntentBuilder {
    public Object listeners = new dispatch.ListenerQueue();

    public void notifyListeners() {
    }
}
