/*
 * Handles taps on a notification row (any non-zero action) or on its checkbox (action 0) in
 * Noti_Fragment. In selection mode, or on the checkbox, a tap flips the row's checked flag. It
 * then adds or strips the row's id clause in selectedIds and sets the menu to show delete plus
 * either select-all or select-none. Outside selection mode, a row tap marks the notification
 * closed in isClose and in the table, refreshes the list and opens ST_Activity. The fragment's
 * items, checked, menu and selectedIds are shared with the long-click listener.
 */
package app.dordetec.listeners;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.HashMap;

import brinoria.tamil.dordetec.rangoli.designs.Noti_Fragment;
import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.ST_Activity;

public final class NotiItemClickListener implements View.OnClickListener {
    public final int action;
    public final NotificationAdapter adapter;
    /**
     * Index into the fragment's items and checked arrays, fixed when the listener is built for a
     * row.
     */
    public final int position;

    public NotiItemClickListener(NotificationAdapter notificationAdapter, int i, int i2) {
        this.action = i2;
        this.adapter = notificationAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MenuItem deleteItem;
        int i = this.action;
        int i2 = this.position;
        NotificationAdapter notificationAdapter = this.adapter;
        if (i != 0) {
            // Reset first; it is set back to true only if the scan below finds every row checked.
            notificationAdapter.fragment.allChecked = Boolean.valueOf(false);
            // Visible checkboxes mean selection mode, so a tap toggles the row
            // instead of opening it.
            if (notificationAdapter.holder.checkBox.getVisibility() == View.VISIBLE) {
                // Delete and select-all are shown and refresh and select-none hidden here; the
                // scan below then decides between select-all and select-none.
                deleteItem = notificationAdapter.fragment.menu.findItem(R.id.action_delete);
                MenuItem refreshItem = notificationAdapter.fragment.menu.findItem(R.id.action_refresh);
                MenuItem allItem = notificationAdapter.fragment.menu.findItem(R.id.action_all);
                MenuItem noItem = notificationAdapter.fragment.menu.findItem(R.id.action_no);
                deleteItem.setVisible(true);
                noItem.setVisible(false);
                allItem.setVisible(true);
                refreshItem.setVisible(false);
                // The checkbox is looked up inside the tapped row view, so tapping anywhere on the
                // row toggles that row's box.
                AppCompatCheckBox checkBox = view.findViewById(R.id.checkk);
                if (!checkBox.isChecked()) {
                    checkBox.setChecked(true);
                    notificationAdapter.fragment.checked[i2] = true;
                    // Each selected id appends one clause. Id 7 appends " or id='7'", so with ids
                    // 3 and 7 selected the string reads " or id='3' or id='7'".
                    notificationAdapter.fragment.selectedIds += " or id='" + ((HashMap) notificationAdapter.fragment.items.get(i2)).get("idd") + "'";
                } else {
                    checkBox.setChecked(false);
                    notificationAdapter.fragment.checked[i2] = false;
                    Noti_Fragment noti_Fragment = notificationAdapter.fragment;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(" or id='");
                    stringBuilder.append(((HashMap) notificationAdapter.fragment.items.get(i2)).get("idd"));
                    stringBuilder.append("'");
                    // Removal is a text replace of the exact clause, closing quote included, so
                    // deselecting id 1 does not touch the clause for id 12.
                    noti_Fragment.selectedIds = noti_Fragment.selectedIds.replace(stringBuilder.toString(), "");
                }
                // An empty checked array leaves this true, so select-none would be shown.
                boolean everyChecked = true;
                for (boolean itemChecked : notificationAdapter.fragment.checked) {
                    if (!itemChecked) {
                        everyChecked = false;
                        break;
                    }
                }
                // With every row checked, select-all gives way to select-none and allChecked
                // records the full selection.
                if (everyChecked) {
                    allItem.setVisible(false);
                    noItem.setVisible(true);
                    notificationAdapter.fragment.allChecked = Boolean.valueOf(true);
                    return;
                }
                allItem.setVisible(true);
                noItem.setVisible(false);
                return;
            }
            // The row is marked closed in memory before the same change is written to the table
            // and the list is refreshed.
            notificationAdapter.fragment.isClose[i2] = 1;
            SQLiteDatabase sQLiteDatabase = notificationAdapter.fragment.database;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("update ");
            stringBuilder2.append(notificationAdapter.fragment.tableName);
            stringBuilder2.append(" set isclose='1' where id='");
            stringBuilder2.append(((HashMap) notificationAdapter.fragment.items.get(i2)).get("idd"));
            stringBuilder2.append("'");
            // The id is placed in the statement text inside quotes; id 7 gives "update <table> set
            // isclose='1' where id='7'".
            sQLiteDatabase.execSQL(stringBuilder2.toString());
            notificationAdapter.fragment.adapter.notifyDataSetChanged();
            Intent intent = new Intent(notificationAdapter.fragment, ST_Activity.class);
            intent.putExtra("message", (String) ((HashMap) notificationAdapter.fragment.items.get(i2)).get("message"));
            intent.putExtra("title", (String) ((HashMap) notificationAdapter.fragment.items.get(i2)).get("bm"));
            // The row map must hold idd as an Integer, or this cast throws ClassCastException.
            intent.putExtra("idd", ((Integer) ((HashMap) notificationAdapter.fragment.items.get(i2)).get("idd")).intValue());
            intent.putExtra("Noti_add", 0);
            notificationAdapter.fragment.startActivity(intent);
            return;
        }
        // Checkbox path. The menu setup is the same as in selection mode, but a CheckBox has
        // already toggled itself when the click arrives, so its new state is read here rather than
        // set.
        notificationAdapter.fragment.allChecked = Boolean.valueOf(false);
        deleteItem = notificationAdapter.fragment.menu.findItem(R.id.action_delete);
        MenuItem refreshItem2 = notificationAdapter.fragment.menu.findItem(R.id.action_refresh);
        MenuItem allItem2 = notificationAdapter.fragment.menu.findItem(R.id.action_all);
        MenuItem noItem2 = notificationAdapter.fragment.menu.findItem(R.id.action_no);
        deleteItem.setVisible(true);
        noItem2.setVisible(false);
        allItem2.setVisible(true);
        refreshItem2.setVisible(false);
        CheckBox clickedBox = (CheckBox) view;
        if (clickedBox.isChecked()) {
            notificationAdapter.fragment.checked[i2] = true;
            Noti_Fragment noti_Fragment2 = notificationAdapter.fragment;
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(notificationAdapter.fragment.selectedIds);
            stringBuilder3.append(" or id='");
            stringBuilder3.append(((HashMap) notificationAdapter.fragment.items.get(i2)).get("idd"));
            stringBuilder3.append("'");
            noti_Fragment2.selectedIds = stringBuilder3.toString();
        } else {
            notificationAdapter.fragment.checked[i2] = false;
            Noti_Fragment noti_Fragment3 = notificationAdapter.fragment;
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append(" or id='");
            stringBuilder4.append(((HashMap) notificationAdapter.fragment.items.get(i2)).get("idd"));
            stringBuilder4.append("'");
            noti_Fragment3.selectedIds = noti_Fragment3.selectedIds.replace(stringBuilder4.toString(), "");
        }
        // Same all-checked scan as the row path, so both paths leave the menu in the same state
        // for the same selection.
        boolean everyChecked2 = true;
        for (boolean itemChecked : notificationAdapter.fragment.checked) {
            if (!itemChecked) {
                everyChecked2 = false;
                break;
            }
        }
        if (everyChecked2) {
            allItem2.setVisible(false);
            noItem2.setVisible(true);
            notificationAdapter.fragment.allChecked = Boolean.valueOf(true);
            return;
        }
        allItem2.setVisible(true);
        noItem2.setVisible(false);
    }
}
