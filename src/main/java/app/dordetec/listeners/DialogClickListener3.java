/*
 * Handles the two buttons of a confirmation dialog shown over a Grid_view. Kind 0 only closes the
 * dialog; any other kind deletes every selected image file and then leaves selection mode. It
 * reads and edits the Grid_view's public lists, adapter and views directly, so it must run on the
 * UI thread while that screen exists.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.view.View;

import java.io.File;

import brinoria.tamil.dordetec.rangoli.designs.Grid_view;

public final class DialogClickListener3 implements View.OnClickListener {
    public final Grid_view gridView;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener3(Grid_view gridView, Dialog dialog, int kind) {
        this.kind = kind;
        this.gridView = gridView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // Each selected path is deleted from disk and dropped from imagePaths. The result
                // of File.delete is ignored, so a file that could not be removed still disappears
                // from the grid.
                for (int i = 0; i < gridView.selectedItems.size(); i++) {
                    String imagePath = gridView.selectedItems.get(i);
                    File file = new File(imagePath);

                    file.delete();
                    gridView.imagePaths.remove(gridView.selectedItems.get(i));

                    // When the last image is removed, a fresh adapter over the empty list is
                    // installed and its callbacks are wired back to the Grid_view. The grid is
                    // then hidden and the no-data layout is shown.
                    if (gridView.imagePaths.size() == 0) {
                        gridView.adapter = new DordetecGridAdapter(gridView.getApplicationContext(), gridView.category_id, gridView.imagePaths);
                        gridView.gridView.setAdapter(gridView.adapter);
                        gridView.adapter.listener = gridView;
                        gridView.adapter.selectionCallback = gridView;
                        gridView.gridView.setVisibility(View.GONE);
                        gridView.no_data_ly.setVisibility(View.VISIBLE);
                    }
                }
                // Selection state is cleared only after the loop, because the loop reads
                // selectedItems. checkedStates is static and shared by every DordetecGridAdapter.
                Grid_view.selectionmode = false;
                gridView.adapter.notifyDataSetChanged();
                gridView.selectedItems.clear();
                DordetecGridAdapter.checkedStates.clear();
                dialog.dismiss();
                break;
        }
    }
}
