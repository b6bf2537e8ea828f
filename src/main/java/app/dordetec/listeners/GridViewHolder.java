/*
 * Holds one grid cell's image and checkbox and routes its clicks. A short click reports the cell's
 * adapter position to the adapter's page listener. A long click toggles the grid-wide selection
 * mode, which is kept in static Grid_view and adapter state, then redraws every cell.
 */
package app.dordetec.listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import brinoria.tamil.dordetec.rangoli.designs.R;

	public final class GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
		public final ImageView image;
		public final DordetecGridAdapter adapter;
		public final CheckBox checkBox;

		public GridViewHolder(DordetecGridAdapter adapter, View view) {
			super(view);
			this.adapter = adapter;
            image = view.findViewById(R.id.grid_img);
			checkBox = view.findViewById(R.id.selectitem);

			view.setTag(view);
			// The holder itself handles both short and long clicks on the cell's root view.
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);

		}

		@Override
		public final boolean onLongClick(View view) {
			// Long clicks do nothing unless the adapter has a selection callback, which must be a
			// Grid_view.
			GridCallback callback = adapter.selectionCallback;
			if (callback != null) {
				int position = getAdapterPosition();
				Grid_view gridView = (Grid_view) callback;

				// Toggle selection mode
				if (!Grid_view.selectionmode) {
					// Entering selection mode marks the long-pressed position as checked, and
					// leaving it clears every checked state.
					DordetecGridAdapter.checkedStates.put(position, true);
					Grid_view.selectionmode = true;
				} else {
					DordetecGridAdapter.checkedStates.clear();
					Grid_view.selectionmode = false;
				}

				// Update UI
				gridView.adapter.notifyDataSetChanged();
			}
			// Returning true consumes the long press, so no short click also fires, even when
			// there is no callback.
			return true;
		}
		@Override
		public final void onClick(View view) {
			PageSelectionListener listener = this.adapter.listener;
			if (listener != null) {
				// The position is read at click time and can be -1 if the item has already left
				// the adapter. The listener receives it unchanged.
				listener.onPageSelected(getAdapterPosition());
			}
		}
	}
