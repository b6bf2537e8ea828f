// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (a gms task-listener holder).
package providers;

public interface TaskCallback {
    void addListener(api.Listener listener);
}
