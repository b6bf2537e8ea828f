/*
 * Feeds grid_item cells in a mode fixed by viewType. Mode 10 loads DordetecItem image URLs and
 * pages through a ScrollPaginationListener. Mode 0 loads saved image paths and gives each cell a
 * checkbox, and any other mode loads drawables by name. The first constructor replaces the static
 * paths list and the static checkedStates, so the latest such call decides what every instance
 * reads. The second keeps the caller's item list and attaches paging.
 */
package app.dordetec.listeners;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import brinoria.tamil.dordetec.rangoli.designs.R;

/**
 * Two modes. viewType 10 shows the instance's DordetecItem list; any other viewType shows the static
 * paths list.
 */
public final class DordetecGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int viewType;
    public static ArrayList<String> paths;
    public ArrayList items = new ArrayList();
    public static boolean isLoading = false;
    /**
     * Maps each position to its checked state; positions never set read as false.
     */
    public static SparseBooleanArray checkedStates;
    public int lastVisibleItem = 0;
    public int totalItemCount = 0;


    public GridCallback selectionCallback;
    public PageSelectionListener listener;
    public Grid_view gridView;

    public DordetecGridAdapter(Context context, int viewType, ArrayList paths) {
        this.context = context;
        DordetecGridAdapter.paths = paths;
        this.viewType = viewType;
        checkedStates = new SparseBooleanArray();
    }

    /**
     * paths is not set here, so with a viewType other than 10 this instance reads whatever the
     * first constructor last stored.
     */
    public DordetecGridAdapter(Context context, ArrayList items, int viewType, RecyclerView recyclerView) {
        this.context = context;
        this.items = items;
        this.viewType = viewType;
        // The layout manager must be a LinearLayoutManager or the cast throws; paging is attached
        // in mode 0, where DordetecAdapter uses mode 1.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        ScrollPaginationListener scrollListener = new ScrollPaginationListener(this, linearLayoutManager, 0);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void setOnClickListener(PageSelectionListener listener) {
        this.listener = listener;
    }

    public void setCallback(GridCallback callback) {
        this.selectionCallback = callback;
    }

    @Override
    public int getItemCount() {
        // Example: a mode-10 adapter over 25 items reports 25 whatever paths holds.
        if (viewType == 10) {
            return items.size();
        } else {
            return paths.size();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        GridViewHolder holder = (GridViewHolder) viewHolder;

        // 10 loads item URLs, 0 loads saved image paths, anything else loads drawables by name
        if (viewType == 0 || viewType == 10) {
            if (viewType == 10) {
                holder.image.setDrawingCacheEnabled(true);
                RequestOptions requestOptions = new RequestOptions();

                requestOptions.centerCrop();
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                requestOptions.placeholder(R.drawable.loading);

                Glide.with(context).load(((DordetecItem) items.get(i)).imageUrl).apply(requestOptions).into(holder.image);

            } else {
                holder.image.setDrawingCacheEnabled(true);
                RequestOptions requestOptions = new RequestOptions();

                requestOptions.centerCrop();
                System.out.println("---image path : " + paths.get(i));
                Glide.with(context).load(paths.get(i)).apply(requestOptions).into(holder.image);
                // Checkbox visibility follows Grid_view.selectionmode.
                if (!Grid_view.selectionmode) {
                    holder.checkBox.setVisibility(View.GONE);
                } else {
                    holder.checkBox.setVisibility(View.VISIBLE);
                }
                // On a recycled holder, setChecked fires the previous bind's listener. The tag is
                // updated first, so that listener sees this position.
                holder.checkBox.setTag(i);
                holder.checkBox.setChecked(checkedStates.get(i));
                holder.checkBox.setOnCheckedChangeListener(new CheckChangeListener());
            }
        } else {
            RequestOptions requestOptions = new RequestOptions();
            // Each path is used as a drawable name in this package; getIdentifier returns 0 when
            // no drawable has that name.
            Glide.with(context).load(context.getResources().getIdentifier(paths.get(i), "drawable", context.getPackageName())).apply(requestOptions).into(holder.image);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated without a parent, so the root layout params in grid_item are not applied.
        View view = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.grid_item,
                null);
        GridViewHolder holder = new GridViewHolder(this, view);
        return holder;
    }
}
