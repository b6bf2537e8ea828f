package app.dordetec.listeners;

import android.content.Context;

import java.util.ArrayList;

import brinoria.tamil.dordetec.rangoli.designs.Zoomimage;

/**
 * items is static, so the second constructor replaces the list for every instance of this class.
 */
public final class ImageGridAdapter extends i1.a_2 {
    public static ArrayList items;
    public static Zoomimage zoomImage;
    public final Context context;
    public ArrayList dataList;
    public final int type;

    public ImageGridAdapter(Context context, ArrayList arrayList, int i) {
        this.context = context;
        this.dataList = arrayList;
        this.type = i;
    }

    public ImageGridAdapter(Context context, int i, ArrayList arrayList) {
        this.context = context;
        items = arrayList;
        this.type = i;
    }

    /**
     * Types 10 and 11 need the first constructor, since only it sets dataList. Other types count
     * the shared static items.
     */
    @Override
    public final int a() {
        int i = this.type;
        if (i == 10 || i == 11) {
            return this.dataList.size();
        }
        return items.size();
    }
}
