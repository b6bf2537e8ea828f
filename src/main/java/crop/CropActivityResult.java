/*
 * Makes the crop result parcelable so it can ride in an intent: the parcel holds the uri alone,
 * written and read as a single Parcelable.
 */
package crop;

import crop.CropResult;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The crop result as it travels back in the intent extra "CROP_IMAGE_EXTRA_RESULT".
 */
public class CropActivityResult extends CropResult implements Parcelable {

    public CropActivityResult(Uri uri) {
        super(uri);
    }

    protected CropActivityResult(Parcel in) {
        // Reads back exactly what writeToParcel writes, using Uri's class loader to rebuild it.
        super((Uri) in.readParcelable(Uri.class.getClassLoader()));
    }

    /**
     * Android rebuilds instances through this field when it unparcels the extra.
     */
    public static final Creator<CropActivityResult> CREATOR = new Creator<CropActivityResult>() {
        @Override
        public CropActivityResult createFromParcel(Parcel in) {
            return new CropActivityResult(in);
        }

        @Override
        public CropActivityResult[] newArray(int size) {
            return new CropActivityResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }
}
