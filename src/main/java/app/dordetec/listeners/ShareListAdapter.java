/*
 * Backs either an image grid or a list of apps able to receive a share, chosen by which
 * constructor runs; mode then routes getCount, getItem and getView. Fields items and source are
 * typed Object and hold different things per mode, so each access casts them, and a wrong mix
 * throws ClassCastException. ActionTask builds the share-list form from the activity's queried
 * ResolveInfo list and PackageManager.
 */
package app.dordetec.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.R;

// mode 0: image grid (source holds drawable ids, items the LayoutInflater)
// mode 1: share app list (source holds the PackageManager, items the ResolveInfo list)
public final class ShareListAdapter extends BaseAdapter {
    public final Object items;
    public final Context context;
    public final int mode;
    public final Object source;

    public ShareListAdapter(PaintActivity context, ArrayList arrayList) {
        this.mode = 0;
        this.context = context;
        this.source = arrayList;
        // The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so items
        // gets the LayoutInflater used by mode 0.
        this.items = context.getSystemService("layout_inflater");
    }

    /**
     * Positions double as ids in both modes.
     */
    public final long getItemId(int n) {
        return n;
    }

    public ShareListAdapter(Context context, PackageManager packageManager, List<ResolveInfo> list) {
        this.mode = 1;
        this.source = packageManager;
        this.items = list;
        this.context = context;
    }

    public final int getCount() {
        switch (mode) {
            case 0:
                return ((ArrayList) source).size();
            default:
                return ((List)items).size();
        }
    }

    /**
     * In mode 0 the position itself comes back as a boxed Integer, not the drawable id stored at
     * that position; mode 1 returns the ResolveInfo.
     */
    public final Object getItem(int n) {
        switch (mode) {
            case 0:
                return n;
            default:
                return ((List) this.items).get(n);
        }
    }


    public final View getView(int n, View view, ViewGroup viewGroup) {
        View view2;
        switch (mode) {
            case 0:
                // Mode 0 inflates a new row on every call without reusing the recycled view, and
                // with no parent.
                view2 = ((LayoutInflater) items).inflate(R.layout.grid_item, null);
                ImageView imageView = view2.findViewById(R.id.grid_img);
                imageView.setDrawingCacheEnabled(true);
                // The list entry at n is a drawable resource id, loaded by Glide with center-crop
                // into the row's image.
                Glide.with(context).load((Integer)((ArrayList) source).get(n)).centerCrop().into(imageView);
                return view2;
            default:
                final AppViewHolder holder;
                // Mode 1 inflates a row only when none is recycled, storing its three child views
                // in the holder set as the row's tag; a recycled row gets its holder back from
                // that tag.
                if (view == null) {
                    holder = new AppViewHolder();
                    view2 = LayoutInflater.from(context).inflate(R.layout.layout_share_app, viewGroup, false);
                    holder.iconView = view2.findViewById(R.id.iv_logo);
                    holder.nameView = view2.findViewById(R.id.tv_app_name);
                    holder.packageView = view2.findViewById(R.id.tv_app_package_name);
                    view2.setTag(holder);
                } else {
                    holder = (AppViewHolder) view.getTag();
                    view2 = view;
                }
                
                ResolveInfo item_val1 = (ResolveInfo) ((List) items).get(n);
                // Icon and label come from the PackageManager on every bind, and the package name
                // from activityInfo.
                holder.iconView.setImageDrawable(item_val1.loadIcon((PackageManager) source));
                holder.nameView.setText(item_val1.loadLabel((PackageManager) source));
                holder.packageView.setText(item_val1.activityInfo.packageName);
                
                return view2;
        }
    }
}
