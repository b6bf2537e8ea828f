// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (appcompat MenuBuilder).
package ui;

public class MenuBuilder {
    public void suspendUpdates() {
    }

    public void resumeUpdates() {
    }
}
