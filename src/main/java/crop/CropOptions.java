/*
 * Parcels the crop mode as its enum name, or as a null string when unset, and rebuilds it on the
 * other side; validate refuses the null case.
 */
package crop;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Options the upload screen hands to the crop screen inside the intent's bundle.
 */
public class CropOptions implements Parcelable {
    public CropMode cropMode;

    public CropOptions() {
    }

    protected CropOptions(Parcel in) {
        String mode = in.readString();
        // A null string comes back as a null mode; a name that CropMode lacks makes valueOf throw
        // IllegalArgumentException.
        cropMode = mode == null ? null : CropMode.valueOf(mode);
    }

    /** Refuses options the crop screen cannot use. */
    public void validate() {
        if (cropMode == null) {
            throw new IllegalArgumentException("Cannot set crop mode to null");
        }
    }

    public static final Creator<CropOptions> CREATOR = new Creator<CropOptions>() {
        @Override
        public CropOptions createFromParcel(Parcel in) {
            return new CropOptions(in);
        }

        @Override
        public CropOptions[] newArray(int size) {
            return new CropOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the name rather than the ordinal keeps the parcel readable by valueOf above.
        dest.writeString(cropMode == null ? null : cropMode.name());
    }
}
