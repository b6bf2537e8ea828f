// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (Play Core task listener queue).
package dispatch;

public class ListenerQueue {
    public void add(Object listener) {
    }
}
