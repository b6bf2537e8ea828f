/*
 * Binds the notification list of a Noti_Fragment. Each row shows a numbered, coloured badge, a
 * title and a time, plus a checkbox that appears only in select mode. All row data is read from
 * the fragment at bind time, so its checked and isClose arrays must be at least as long as items.
 * Checkbox clicks, row clicks and long clicks are passed on with the row position.
 */
package app.dordetec.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import brinoria.tamil.dordetec.rangoli.designs.Noti_Fragment;
import brinoria.tamil.dordetec.rangoli.designs.R;

public final class NotificationAdapter extends ArrayAdapter {
    public ItemViewHolder holder;
    public final Noti_Fragment fragment;

    public NotificationAdapter(Noti_Fragment activity, Context context, ArrayList items) {
        super(context, R.layout.notify_item, items);
        fragment = activity;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is passed in, and its child views
        // are cached in an ItemViewHolder stored as the view's tag. The holder field only refers
        // to the row bound most recently.
        if (convertView == null) {
            convertView = fragment.inflater.inflate(R.layout.notify_item, null);
            holder = new ItemViewHolder();
            holder.titleText = convertView.findViewById(R.id.textView1);
            holder.messageText = convertView.findViewById(R.id.time_txt);
            holder.imageView = convertView.findViewById(R.id.cunt);
            holder.checkBox = convertView.findViewById(R.id.checkk);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }


        if (!fragment.selectMode) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);

        }

        final FetchMode fetchMode = fragment.fetchMode;
        /*Generate random color*/
        int color = fetchMode.colors.get(fetchMode.random.nextInt(fetchMode.colors.size()));
        ShapeStyle style = new ShapeStyle();
        // The badge shows a 1-based number, so position 0 shows "1". All eight radii are 15, which
        // rounds the four corners equally.
        String text = "" + (position + 1);
        float radius = 15;
        float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
        style.shape = new RoundRectShape(radii, null, null);
        style.color = color;
        style.text = text;
        final LetterDrawable drawable = new LetterDrawable(style);
        holder.imageView.setImageDrawable(drawable);
        holder.checkBox.setChecked(fragment.checked[position]);
        // Each item is a HashMap. A missing "bm" or "msgTime" key shows as the text null.
        holder.titleText.setText(((HashMap) fragment.items.get(position)).get("bm") + "");
        holder.messageText.setText(((HashMap) fragment.items.get(position)).get("msgTime") + "");


        holder.checkBox.setOnClickListener(new NotiItemClickListener(this, position, 0));

        // A row whose isClose value is 1 gets a white background; any other value gives the tinted
        // background.
        if (fragment.isClose[position] == 1) {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#B2DFDB"));
        }
        convertView.setOnClickListener(new NotiItemClickListener(this, position, 1));


        convertView.setOnLongClickListener(new NotiLongClickListener(this, position));
        return convertView;
    }
}
