package app.dordetec.listeners;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Plain holder for one row's thumbnail, title and subtitle views.
 */
public final class AppViewHolder {
    public ImageView thumbnail;
    public TextView title;
    public TextView subtitle;
}
