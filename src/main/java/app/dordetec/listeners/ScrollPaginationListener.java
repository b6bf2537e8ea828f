package app.dordetec.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollPaginationListener extends RecyclerView.OnScrollListener {
	public final LinearLayoutManager layoutManager;
	public final RecyclerView.Adapter listener;
	public final int mode;

	public ScrollPaginationListener(final RecyclerView.Adapter listener,
							 final LinearLayoutManager layoutManager, final int mode) {
		super();
		this.mode = mode;
		this.listener = listener;
		this.layoutManager = layoutManager;
	}

	@Override
	public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
		switch (mode) {
			case 0: {
				final DordetecGridAdapter adapter = (DordetecGridAdapter) listener;
				adapter.lastVisiblePosition = layoutManager.getItemCount();
				adapter.firstVisiblePosition = layoutManager.findLastVisibleItemPosition();
				System.out.println("last item position " + adapter.firstVisiblePosition);
				// selectionMode is static. Once it is set, no DordetecGridAdapter fires again while
				// it stays true.
				if (!DordetecGridAdapter.selectionMode)
					if (adapter.lastVisiblePosition > 6)
						if (adapter.lastVisiblePosition == adapter.firstVisiblePosition + 1) {
							if (adapter.gridView != null)
								adapter.gridView.onPositionSelected(((DordetecItem) adapter.items.get(adapter.firstVisiblePosition)).id);
							DordetecGridAdapter.selectionMode = true;
						}
			}
			break;
			default: {
				final DordetecAdapter adapter = (DordetecAdapter) listener;
				adapter.lastVisiblePosition = layoutManager.getItemCount();
				adapter.firstVisiblePosition = layoutManager.findLastVisibleItemPosition();
				System.out.println("last item position " + adapter.firstVisiblePosition);
				// Same rule for DordetecAdapter, with a threshold above 3 and its own static
				// selectionEnabled flag.
				if (!DordetecAdapter.selectionEnabled)
					if (adapter.lastVisiblePosition > 3)
						if (adapter.lastVisiblePosition == adapter.firstVisiblePosition + 1) {
							System.out.println("Result============ " + adapter.firstVisiblePosition);
							System.out.println("Result============ " + adapter.lastVisiblePosition);
							if (adapter.scrollHandler != null)
								adapter.scrollHandler.onPositionSelected(((DordetecItem) adapter.items.get(adapter.firstVisiblePosition)).id);
							DordetecAdapter.selectionEnabled = true;
						}
			}
			break;
		}
	}

	@Override
	public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
	}
}
