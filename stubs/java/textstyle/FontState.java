// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (material CollapsingTextHelper).
package textstyle;

public class FontState {
    public boolean updateTypeface(android.graphics.Typeface typeface) {
        return false;
    }

    public void recalculate(boolean forceRecalculate) {
    }
}
