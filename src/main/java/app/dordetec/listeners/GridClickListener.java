/*
 * Handles the grid screen's buttons. Action 0 goes back. Any other action retries loading, but
 * only when the grid's category_id is 10. A retry clears DordetecGridAdapter.isLoading. Online, it
 * shows the grid, hides the retry button and no-data panel, and restarts the download from 0 with
 * an empty list. Offline, it hides the grid and shows a message in its place.
 */
package app.dordetec.listeners;

import android.view.View;

import java.util.ArrayList;

import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import utils.ConnectionUtils;

public final class GridClickListener implements View.OnClickListener {
    public final int action;
    public final Grid_view grid;

    public GridClickListener(Grid_view grid, int action) {
        this.action = action;
        this.grid = grid;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Grid_view grid_view = this.grid;
        if (i != 0) {
            // For any other category_id, a non-zero action does nothing.
            if (grid_view.category_id == 10) {
                // Cleared before the network check, so the flag is false on both the online and
                // the offline path.
                DordetecGridAdapter.isLoading = false;
                // Offline, the grid is hidden and a check-connection message is shown
                // in its place.
                if (ConnectionUtils.isNetworkAvailable(grid_view)) {
                    grid_view.gridView.setVisibility(View.VISIBLE);
                    grid_view.retryBtn.setVisibility(View.GONE);
                    grid_view.no_data_ly.setVisibility(View.GONE);
                    // A fresh list before restarting at 0 ensures items from the earlier attempt
                    // are not kept.
                    grid_view.dordetecItems = new ArrayList<>();
                    grid_view.startDownload(0);
                    return;
                }
                grid_view.gridView.setVisibility(View.GONE);
                grid_view.no_data_ly.setVisibility(View.VISIBLE);
                grid_view.no_data.setText("இணைய இணைப்பை சரிபார்க்கவும்");
            }
            return;
        }
        grid_view.onBackPressed();
    }
}
