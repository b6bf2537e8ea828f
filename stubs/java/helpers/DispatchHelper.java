// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (an SDK helper of kind 13).
package helpers;

public class DispatchHelper {
    public DispatchHelper(app.menu.DispatchAdapter adapter) {
    }
}
