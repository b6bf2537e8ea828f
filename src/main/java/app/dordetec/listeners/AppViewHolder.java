/*
 * Holds one row's icon, name and package text views.
 */
package app.dordetec.listeners;

import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder {
    public ImageView iconView;
    public TextView nameView;
    public TextView packageView;
}
