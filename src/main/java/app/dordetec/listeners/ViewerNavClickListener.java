/*
 * Routes taps on the image viewer's controls by action code: 0 back, 1 print, 2 a
 * category-dependent action, 3 previous and any other code next. Print, download and delete open a
 * non-cancelable confirmation dialog. Its "yes" button hands off to DordetecOptionClickListener
 * with action 1, 2 or 3, and its "no" button to DismissClickListener with action 2, 3 or 4. The
 * viewPager's current item is the index into parcelableItems, imagePaths or idList, depending on
 * categoryId.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.Viewkolam;
import utils.ConnectionUtils;

public final class ViewerNavClickListener implements View.OnClickListener
{
    public final int action;
    public final Viewkolam viewer;

    public ViewerNavClickListener(Viewkolam viewer, int action)
    {
        this.action = action;
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view)
    {
        switch (action)
        {
            case 0: // back
                viewer.onBackPressed();
                return;

            case 1: // print
                // Each confirmation uses the box layout: yes1 holds the question, and yes and no
                // are the two buttons.
                Dialog dialog = new Dialog(viewer, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                dialog.setContentView(R.layout.box);
                TextView text1 = dialog.findViewById(R.id.yes1);
                TextView dialogButton = dialog.findViewById(R.id.yes);
                TextView no = dialog.findViewById(R.id.no);
                dialog.setCancelable(false);
                text1.setText("இந்த கோலத்தை  print எடுக்க (or) pdf-ஆக சேமிக்க விரும்புகிறீர்களா?");
                no.setOnClickListener(new DismissClickListener(dialog, 2));
                // Action 1 makes DordetecOptionClickListener dismiss this dialog and print the
                // current image.
                dialogButton.setOnClickListener(new DordetecOptionClickListener(viewer, dialog, 1));
                dialog.show();
                return;

            case 2:
                // categoryId decides this button's meaning. 10 and 11 download, 0 deletes, and any
                // other value toggles a favourite.
                int category = viewer.categoryId;
                if (category == 10 || category == 11) // online images
                {
                    // Without a network no dialog is built; only a toast is shown.
                    if (ConnectionUtils.isNetworkAvailable(viewer))
                    {
                        // dialog, text1, dialogButton and no were declared in case 1 but share the
                        // switch block's scope, so they are assigned afresh here before use.
                        dialog = new Dialog(viewer, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.box);
                        text1 = dialog.findViewById(R.id.yes1);
                        dialogButton = dialog.findViewById(R.id.yes);
                        no = dialog.findViewById(R.id.no);
                        dialog.setCancelable(false);
                        text1.setText("இந்த படத்தை பதிவிறக்கம் செய்ய விரும்புகிறீர்களா?");
                        no.setOnClickListener(new DismissClickListener(dialog, 3));
                        // Action 2 runs the download path, which skips files already saved under
                        // the same name.
                        dialogButton.setOnClickListener(new DordetecOptionClickListener(viewer, dialog, 2));
                        dialog.show();

                    } else
                    {
                        ConnectionUtils.showToast(viewer, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
                    }
                } else if (category == 0) // saved files
                {
                    // Delete is only offered while ImageGridAdapter.items holds at least one
                    // entry.
                    if (ImageGridAdapter.items.size() > 0) {
                        dialog = new Dialog(viewer, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.box);
                        text1 = dialog.findViewById(R.id.yes1);
                        dialogButton = dialog.findViewById(R.id.yes);
                        no = dialog.findViewById(R.id.no);
                        dialog.setCancelable(false);
                        text1.setText("இந்த படத்தை நீக்க விரும்புகிறீர்களா??");
                        no.setOnClickListener(new DismissClickListener(dialog, 4));
                        // Action 3 falls to the default branch of DordetecOptionClickListener,
                        // which runs the delete.
                        dialogButton.setOnClickListener(new DordetecOptionClickListener(viewer, dialog, 3));
                        dialog.show();
                    } else {
                        Toast.makeText(viewer, "கோலங்கள் எதுவுமில்லை", Toast.LENGTH_SHORT).show();
                    }

                } else // drawable images
                {
                    // The favourite is toggled by whether a row with this id exists: an existing
                    // row is deleted, otherwise one is inserted. The cursor is closed once counted.
                    Cursor favCursor = viewer.favDatabase.rawQuery("select * from fav_table where fav_id=? ", new String[]{(String) viewer.idList.get(viewer.viewPager.getCurrentItem())});
                    // Only the row count is needed, so the cursor is closed before the table is
                    // changed.
                    int count = favCursor.getCount();
                    favCursor.close();
                    if (count != 0) {
                        viewer.favDatabase.execSQL("delete from fav_table where fav_id = ?", new Object[]{viewer.idList.get(viewer.viewPager.getCurrentItem())});
                        // The button icon shows the new favourite state: the outlined heart once
                        // removed, the filled heart once added.
                        viewer.downloadButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                        Toast.makeText(viewer, "பிடித்தமானவைகளில் இருந்து நீக்கப்பட்டது", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        viewer.favDatabase.execSQL("INSERT INTO fav_table(fav_id) values (?);", new Object[]{viewer.idList.get(viewer.viewPager.getCurrentItem())});
                        viewer.downloadButton.setImageResource(R.drawable.ic_favorite_black_24dp);
                        Toast.makeText(viewer, "பிடித்தமானவைகளில் சேர்க்கப்பட்டது", Toast.LENGTH_SHORT).show();
                    }
                }
                return;

            case 3: // previous
                // At index 0 the tap does nothing.
                if (viewer.viewPager.getCurrentItem() != 0) {
                    viewer.viewPager.setCurrentItem(viewer.viewPager.getCurrentItem() - 1);
                }
                return;

            default: // next
                // category reuses the variable declared in case 2.
                category = viewer.categoryId;
                if (category == 10 || category == 11) {
                    // The pager moves forward unless the current index equals the list size. That
                    // list is parcelableItems for online categories and imagePaths for the others.
                    if (viewer.viewPager.getCurrentItem() != viewer.parcelableItems.size()) {
                        viewer.viewPager.setCurrentItem(viewer.viewPager.getCurrentItem() + 1);
                    }
                } else
                {
                    if (viewer.viewPager.getCurrentItem() != viewer.imagePaths.size())
                    {
                        viewer.viewPager.setCurrentItem(viewer.viewPager.getCurrentItem() + 1);
                    }
                }
                return;
        }
    }
}
