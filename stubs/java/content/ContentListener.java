// Stand-in declaration for a library-internal type used by app/menu/DispatchAdapter (androidx.core ContentInfoCompat.Compat).
package content;

public interface ContentListener {
    android.content.ClipData getClip2();

    int getFlags2();

    android.view.ContentInfo getContentInfo();

    int getSource2();
}
