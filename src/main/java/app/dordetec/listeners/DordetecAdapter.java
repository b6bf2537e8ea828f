/*
 * Binds DordetecItem rows into list_item views. Each row shows the item's name and place, and
 * Glide loads its imageUrl with a loading placeholder. The constructor also attaches a
 * ScrollPaginationListener in mode 1 to the given RecyclerView, and that listener keeps a
 * reference to this adapter. isLoading, lastVisibleItem, totalItemCount, listener and
 * scrollHandler are public state that this class never reads.
 */
package app.dordetec.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brinoria.tamil.dordetec.rangoli.designs.R;

/**
 * Adapter over a list of DordetecItem rows; it keeps the caller's list itself, so changes the caller
 * makes show up here. Every entry must be a DordetecItem or binding fails on the cast.
 */
public final class DordetecAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public int lastVisibleItem = 0;
    public int totalItemCount = 0;
    public ArrayList items = new ArrayList();
    public final Context mContext;

    /**
     * Static, so one flag is shared by every DordetecAdapter instance.
     */
    public static boolean isLoading = false;
    public PageSelectionListener listener;
    public ResultListener scrollHandler;

    public DordetecAdapter(Context context, ArrayList items, RecyclerView recyclerView) {
        mContext = context;
        this.items = items;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cast throws if the RecyclerView's layout manager is not a LinearLayoutManager; a
        // GridLayoutManager extends it and passes.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        ScrollPaginationListener scrollListener = new ScrollPaginationListener(this, linearLayoutManager, 1);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ListViewHolder holder = (ListViewHolder) viewHolder;

        // Adding to "" turns a null name or place into the text "null" instead of passing null to
        // setText.
        holder.nameView.setText("" + ((DordetecItem) items.get(i)).name);

        String place = "" + ((DordetecItem) items.get(i)).place;

        holder.placeView.setText(place);

        ImageView imageView = holder.image;

        imageView.setDrawingCacheEnabled(true);
        // Each bind builds fresh options: centre-crop, disk caching of both the source and the
        // transformed image, and R.drawable.loading shown until the image arrives.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();

        requestOptions.centerCrop();
        requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        requestOptions.placeholder(R.drawable.loading);

        com.bumptech.glide.Glide.with(mContext).load(((DordetecItem) items.get(i)).imageUrl).apply(requestOptions).into(imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating without a parent drops the root's layout params, so full-width, wrap-content
        // params are set by hand.
        View view = inflater
                .inflate(R.layout.list_item, null);
        view.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        ListViewHolder holder = new ListViewHolder(this, view);
        return holder;
    }
}
