package app.dordetec.listeners;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One design from the server: its row id, the uploader's name and place, the description and the
 * image's URL. Parcelable, so that a page of them travels to the viewer in an intent.
 */
public class DordetecItem implements Parcelable {
    public final int id;
    public final String name;
    public final String place;
    public final String description;
    public final String imageUrl;

    public DordetecItem(int id, String name, String place, String description, String imageUrl) {
        this.id = id;
        this.name = name;
        this.place = place;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    protected DordetecItem(Parcel in) {
        // Reads in the same order writeToParcel writes: id, name, place, description, imageUrl.
        // Changing one order without the other puts values into the wrong fields.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public static final Creator<DordetecItem> CREATOR = new Creator<DordetecItem>() {
        @Override
        public DordetecItem createFromParcel(Parcel in) {
            return new DordetecItem(in);
        }

        @Override
        public DordetecItem[] newArray(int size) {
            return new DordetecItem[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel carries only an int and strings, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the read order in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(place);
        dest.writeString(description);
        dest.writeString(imageUrl);
    }
}
