// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction and app/menu/{DispatchAdapter,PanelCloseGuard} (appcompat MenuBuilder).
package menus;

public abstract class MenuBuilder implements android.view.Menu {
    /**
     * Does nothing here; appcompat MenuBuilder.close tells its presenters the menu closed.
     */
    public void close(boolean allMenusAreClosing) {
    }

    public void suspendUpdates() {
    }

    public void resumeUpdates() {
    }
}
