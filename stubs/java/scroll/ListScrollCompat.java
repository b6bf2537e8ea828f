// Stand-in declaration for a library-internal type used by androidx/activity/DeferredAction (androidx.core ListViewCompat).
package scroll;

public class ListScrollCompat {
    public static void scrollListBy(android.widget.ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
