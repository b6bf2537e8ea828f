/*
 * Holds one list row's image, name and place views. A click on the row is forwarded to the
 * adapter's page listener as the row's adapter position, and nothing happens when no listener is
 * set.
 */
package app.dordetec.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import brinoria.tamil.dordetec.rangoli.designs.R;

public final class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	public final ImageView image;
	public final TextView nameView;
	public final TextView placeView;
	public final DordetecAdapter adapter;

	public ListViewHolder(DordetecAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;

        image = view.findViewById(R.id.list_img);
        nameView = view.findViewById(R.id.usli_name);
        placeView = view.findViewById(R.id.usli_place);

		view.setTag(view);
		view.setOnClickListener(this);

	}

	@Override
	public final void onClick(View v) {
		PageSelectionListener listener = adapter.listener;
		if (listener != null) {
			// The position is read at click time, so it reflects moves since binding. It can be -1
			// when the row is no longer in the adapter.
			listener.onPageSelected(getAdapterPosition());
		}
	}
}
