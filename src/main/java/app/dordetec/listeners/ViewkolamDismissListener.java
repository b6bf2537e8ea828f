/*
 * Runs after a dialog on the Viewkolam screen is dismissed, working on the static
 * ImageGridAdapter.items list that is shared with the grid screen. The delete path removes the
 * file named by the current page and the matching list entry at the same index. It then refreshes
 * and reattaches the activity's adapter so the pages match the shortened list.
 */
package app.dordetec.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;

import java.io.File;

import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;
import androidx.viewpager.widget.PagerAdapter;
import utils.ConnectionUtils;

/**
 * Mode 0 only confirms a save. Any other mode deletes the image on the current page, removes it
 * from ImageGridAdapter.items and rebuilds the pager.
 */
public final class ViewkolamDismissListener implements DialogInterface.OnDismissListener{

    public final int action;

    /**
     * Supplies the pager, adapter, empty-state text and Context used by the delete path.
     */
    public final Viewkolam dordetec;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        switch (action){

            case 0:
                ConnectionUtils.showToast(dordetec, "படம் சேமிக்கப்பட்டது");
                break;
            default:

                try {
                    // Creates the Downloads directory in app-specific external storage if it is
                    // missing; the file removed below is found by its own stored path.
                    File file = dordetec.getExternalFilesDir("Downloads");
                    File f = new File(file.getPath());
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    // items holds path strings; the entry at the current page index names the
                    // file, and delete() returns false if the file is already gone.
                    File file2 = new File((String) ImageGridAdapter.items.get(dordetec.viewPager.getCurrentItem()));
                    file2.delete();

                    // With one item left, it is the one being deleted, so the screen shows the
                    // empty text, finishes and opens Grid_view; the removal below still runs.
                    if (ImageGridAdapter.items.size() == 1) {

                        dordetec.noDataText.setVisibility(View.VISIBLE);
                        dordetec.finish();
                        dordetec.startActivity(new Intent(dordetec, Grid_view.class));
                    }
                    // Removal uses the same current index as the delete, which keeps the list in
                    // line with the files.
                    ImageGridAdapter.items.remove(dordetec.viewPager.getCurrentItem());

                    // Compares the shrunk size with the old index; for example, with three items
                    // at index 1, two remain and 2 > 1, so this branch runs with pos 0, while at
                    // the last index 2 the else branch runs with pos 3, which ViewPager clamps to
                    // its last page.
                    if (ImageGridAdapter.items.size() > dordetec.viewPager.getCurrentItem()) {
                        int pos = dordetec.viewPager.getCurrentItem();

                        pos = pos - 1;

                        dordetec.viewPager.getAdapter().notifyDataSetChanged();

                        dordetec.viewPager.setAdapter(dordetec.adapter);

                        dordetec.viewPager.setCurrentItem(pos);
                    } else {
                        int pos = dordetec.viewPager.getCurrentItem();

                        pos = pos + 1;

                        PagerAdapter imageAdapter = dordetec.viewPager.getAdapter();
                        // The pager's observer learns of the removal before the adapter is set again.
                        imageAdapter.notifyDataSetChanged();

                        dordetec.viewPager.setAdapter(dordetec.adapter);
                        dordetec.viewPager.setCurrentItem(pos);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception leaves the switch through this break, so the deletion toast is
                    // skipped.
                    break;
                }
                // Shown only when the deletion above did not throw.
                ConnectionUtils.showToast(dordetec, "படம் நீக்கப்பட்டது");
                break;
        }

    }

    public ViewkolamDismissListener(Viewkolam dordetec ,int mode) {

        this.action = mode;
        this.dordetec = dordetec;
    }

}
