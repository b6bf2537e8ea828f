// Stand-in declaration for a library-internal type used by app/menu/PanelCloseGuard (a resource to recycle).
package tasks;

public interface PanelTask {
    void run();
}
