/*
 * Supplies ViewPager pages that each show one design in a Zoomimage. type decides the source list.
 * Types 10 and 11 read DordetecItem entries from dataList; every other type reads strings from the
 * static items list. The two constructors match this split: one fills dataList and the other fills
 * the shared items. getCount and instantiateItem pick the list by the same type test, so the page
 * count and the pages drawn agree.
 */
package app.dordetec.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.Zoomimage;

public final class ImageGridAdapter extends PagerAdapter {
    /**
     * Static, so one list is shared by every instance; the second constructor replaces it for all
     * adapters at once.
     */
    public static ArrayList items;
    public static Zoomimage zoomImage;
    public final Context context;
    /**
     * Read only when type is 10 or 11; the second constructor leaves it unset.
     */
    public ArrayList dataList;
    public final int type;

    public ImageGridAdapter(Context context, ArrayList arrayList, int i) {
        this.context = context;
        this.dataList = arrayList;
        this.type = i;
    }

    /**
     * Takes the int before the list, unlike the other constructor, and stores the list in the
     * static items rather than dataList.
     */
    public ImageGridAdapter(Context context, int i, ArrayList arrayList) {
        this.context = context;
        items = arrayList;
        this.type = i;
    }

    @Override
    public final int getCount() {
        int i = this.type;
        // Must test type the same way as instantiateItem, or the pager would ask for positions
        // outside the list being read.
        if (i == 10 || i == 11) {
            return this.dataList.size();
        }
        return items.size();
    }

    /**
     * A page is a Zoomimage showing the design: types 10 and 11 the item's URL, 0 the saved file,
     * others the drawable named by the entry.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.item_silder, container, false);
        Zoomimage image = page.findViewById(R.id.zoomimg);
        if (type == 10 || type == 11) {
            Glide.with(context).load(((DordetecItem) dataList.get(position)).imageUrl).apply(new RequestOptions().placeholder(R.drawable.loading)).into(image);
        } else if (type == 0) {
            Glide.with(context).load(new File((String) items.get(position))).into(image);
        } else {
            // getIdentifier looks up a drawable by the entry's name in this app's package; for
            // example, an entry "k1" resolves to R.drawable.k1, and an unknown name gives 0.
            image.setImageResource(context.getResources().getIdentifier((String) items.get(position), "drawable", context.getPackageName()));
        }
        // The page view is both added to the container and returned as the key, which destroyItem
        // and isViewFromObject rely on.
        container.addView(page);
        return page;
    }

    /** zoomImage is the page on screen, so share and print size the bitmap from that design. */
    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        zoomImage = ((View) object).findViewById(R.id.zoomimg);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a reference comparison is
        // enough.
        return view == object;
    }
}
