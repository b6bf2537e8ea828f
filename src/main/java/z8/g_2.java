package z8;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The crop result as it travels back in the intent extra "CROP_IMAGE_EXTRA_RESULT".
 */
public class g_2 extends k_2 implements Parcelable {

    public g_2(Uri b) {
        super(b);
    }

    protected g_2(Parcel in) {
        super((Uri) in.readParcelable(Uri.class.getClassLoader()));
    }

    public static final Creator<g_2> CREATOR = new Creator<g_2>() {
        @Override
        public g_2 createFromParcel(Parcel in) {
            return new g_2(in);
        }

        @Override
        public g_2[] newArray(int size) {
            return new g_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(b, flags);
    }
}
