// Stand-in declaration for a library-internal type used by androidx/activity/d_2 (androidx.core ListViewCompat).
package scroll;

public class ListScrollCompat {
    public static void scrollListBy(android.widget.ListView listView, int y) {
        listView.scrollListBy(y);
    }
}
