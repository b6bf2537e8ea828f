/*
 * Confirms a delete from a Noti_Fragment dialog. It removes the stored image URL for key, deletes
 * rows from noti_cal, and takes the fragment out of selection mode by resetting its menu items,
 * action bar and selection fields. It then reloads the list and closes the dialog.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.view.MenuItem;
import android.view.View;

import brinoria.tamil.dordetec.rangoli.designs.Noti_Fragment;
import brinoria.tamil.dordetec.rangoli.designs.R;

public final class DeleteClickListener implements View.OnClickListener {

    public final Noti_Fragment fragment;
    public final String key;
    public final int action;
    public final Dialog dialog;

    public DeleteClickListener(Noti_Fragment noti_fragment, String str, int i, Dialog dialog2) {
        fragment = noti_fragment;
        key = str;
        action = i;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        // The prefs entry is named "imgURL" plus the whole key, while the SQL below uses key
        // without its first four characters.
        String str = "imgURL" + key;
        SharedPreferences sharedPreferences = fragment.getSharedPreferences("", Context.MODE_PRIVATE);
        // The commit goes through helper.lockOrLogger, so that field must hold the editor assigned
        // two lines below.
        fragment.helper.resource = sharedPreferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        fragment.helper.lockOrLogger = editor;
        editor.remove(str);
        ((SharedPreferences.Editor) fragment.helper.lockOrLogger).commit();
        try {
            // Action 0 deletes only the rows matching the condition taken from key; any other
            // action empties the whole table. An SQL failure is printed, and the menu and
            // selection reset below still runs.
            if (action == 0) {
                fragment.database.execSQL("delete from noti_cal where " + key.substring(4));
            } else {
                fragment.database.execSQL("delete from noti_cal");
            }
        } catch (SQLException e2) {
            e2.printStackTrace();
        }
        MenuItem deleteItem = fragment.menu.findItem(R.id.action_delete);
        MenuItem refreshItem = fragment.menu.findItem(R.id.action_refresh);
        MenuItem noItem = fragment.menu.findItem(R.id.action_no);
        MenuItem allItem = fragment.menu.findItem(R.id.action_all);
        deleteItem.setVisible(false);
        noItem.setVisible(false);
        allItem.setVisible(false);
        refreshItem.setVisible(true);
        fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        fragment.getSupportActionBar().setDisplayShowHomeEnabled(false);
        // These fields are reset before loadNotifications, so the reload starts with nothing
        // selected and selection mode off.
        fragment.selectedIds = "";
        fragment.selectMode = false;
        fragment.selectAll = false;
        fragment.allChecked = false;
        fragment.selectedPosition = 0;
        fragment.loadNotifications();
        dialog.dismiss();
    }
}
