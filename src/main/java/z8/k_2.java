package z8;

import android.net.Uri;

/**
 * The crop screen's result: b is the file Uri of the cropped JPEG.
 */
public class k_2 {
    public final Uri b;

    public k_2(Uri b) {
        this.b = b;
    }
}
