// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (a material font-loaded callback).
package styles;

public interface ImageSource {
    void onFontLoaded(android.graphics.Typeface typeface);
}
