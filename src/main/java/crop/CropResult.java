package crop;

import android.net.Uri;

/**
 * The crop screen's result: uri is the file Uri of the cropped JPEG.
 */
public class CropResult {
    public final Uri uri;

    public CropResult(Uri uri) {
        // The Uri is set only here and is never null-checked.
        this.uri = uri;
    }
}
