/*
 * Plain holder grouping one row's title text, message text, image and checkbox views, with no
 * logic of its own.
 */
package app.dordetec.listeners;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class ItemViewHolder {
    public TextView titleText;
    public TextView messageText;
    public ImageView imageView;
    public AppCompatCheckBox checkBox;

    public ItemViewHolder() {
    }
}
