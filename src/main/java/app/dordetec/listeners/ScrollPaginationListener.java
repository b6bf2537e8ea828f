/*
 * Calls a load-more callback when a RecyclerView has been scrolled to its last item. Mode 0 drives
 * a DordetecGridAdapter and any other mode drives a DordetecAdapter. On each scroll, the layout
 * manager's item count and last visible position are copied onto the adapter. The id of the last
 * item is then passed to the adapter's callback once the end is reached.
 */
package app.dordetec.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPaginationListener extends RecyclerView.OnScrollListener {
	public final LinearLayoutManager layoutManager;
	public final RecyclerView.Adapter pagedAdapter;
	public final int mode;

	public ScrollPaginationListener(final RecyclerView.Adapter pagedAdapter,
							 final LinearLayoutManager layoutManager, final int mode) {
		super();
		this.mode = mode;
		this.pagedAdapter = pagedAdapter;
		this.layoutManager = layoutManager;
	}

	@Override
	public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
		// RecyclerView also calls onScrolled with dx and dy of 0 after a layout pass, so the end
		// check can pass without the user scrolling.
		switch (mode) {
			case 0: {
				final DordetecGridAdapter adapter = (DordetecGridAdapter) pagedAdapter;
				adapter.totalItemCount = layoutManager.getItemCount();
				adapter.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
				System.out.println("last item position " + adapter.lastVisibleItem);
				// isLoading is static. Once it is set, no DordetecGridAdapter fires again while
				// it stays true.
				if (!DordetecGridAdapter.isLoading)
					if (adapter.totalItemCount > 6)
						if (adapter.totalItemCount == adapter.lastVisibleItem + 1) {
							// Example: with 20 items and position 19 last visible, 20 == 19 + 1
							// passes. A list of 6 items or fewer never passes, because 6 is not
							// above 6.
							if (adapter.gridView != null)
								adapter.gridView.onPositionSelected(((DordetecItem) adapter.items.get(adapter.lastVisibleItem)).id);
							DordetecGridAdapter.isLoading = true;
						}
			}
			break;
			default: {
				final DordetecAdapter adapter = (DordetecAdapter) pagedAdapter;
				adapter.totalItemCount = layoutManager.getItemCount();
				adapter.lastVisibleItem = layoutManager.findLastVisibleItemPosition();
				System.out.println("last item position " + adapter.lastVisibleItem);
				// Same rule for DordetecAdapter, with a threshold above 3 and its own static
				// isLoading flag.
				if (!DordetecAdapter.isLoading)
					if (adapter.totalItemCount > 3)
						if (adapter.totalItemCount == adapter.lastVisibleItem + 1) {
							System.out.println("Result============ " + adapter.lastVisibleItem);
							System.out.println("Result============ " + adapter.totalItemCount);
							// Example: 4 items with position 3 visible passes, while 3 items never
							// does.
							if (adapter.scrollHandler != null)
								adapter.scrollHandler.onPositionSelected(((DordetecItem) adapter.items.get(adapter.lastVisibleItem)).id);
							DordetecAdapter.isLoading = true;
						}
			}
			break;
		}
	}

	@Override
	public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
	}
}
