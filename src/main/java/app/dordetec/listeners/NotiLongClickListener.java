/*
 * Enters selection mode on a long press of a notification row. It shows the delete and select-all
 * actions and enables the action bar's up button. It replaces selectedIds with just this row's
 * clause and sets the fragment's selectAll and selectMode flags. It then rebuilds checked so that
 * only the pressed row is marked before redrawing the list.
 */
package app.dordetec.listeners;

import android.view.MenuItem;
import android.view.View;

import java.util.HashMap;

import brinoria.tamil.dordetec.rangoli.designs.Noti_Fragment;
import brinoria.tamil.dordetec.rangoli.designs.R;

public final class NotiLongClickListener implements View.OnLongClickListener {
    public final NotificationAdapter adapter;
    public final int position;

    public NotiLongClickListener(NotificationAdapter notificationAdapter, int i) {
        this.adapter = notificationAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        MenuItem deleteItem = this.adapter.fragment.menu.findItem(R.id.action_delete);
        MenuItem refreshItem = this.adapter.fragment.menu.findItem(R.id.action_refresh);
        MenuItem allItem = this.adapter.fragment.menu.findItem(R.id.action_all);
        MenuItem noItem = this.adapter.fragment.menu.findItem(R.id.action_no);
        deleteItem.setVisible(true);
        allItem.setVisible(true);
        refreshItem.setVisible(false);
        noItem.setVisible(false);
        this.adapter.fragment.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.adapter.fragment.getSupportActionBar().setDisplayShowHomeEnabled(true);
        Noti_Fragment noti_Fragment = this.adapter.fragment;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" or id='");
        stringBuilder.append(((HashMap) this.adapter.fragment.items.get(this.position)).get("idd"));
        stringBuilder.append("'");
        // Assigned rather than appended, so any earlier selection is dropped; pressing the row
        // with id 5 leaves selectedIds as " or id='5'".
        noti_Fragment.selectedIds = stringBuilder.toString();
        this.adapter.fragment.selectAll = Boolean.valueOf(true);
        this.adapter.fragment.selectMode = Boolean.valueOf(true);
        this.adapter.fragment.allChecked = Boolean.valueOf(false);
        this.adapter.fragment.selectedPosition = this.position;
        this.adapter.fragment.checked[this.position] = true;
        // The array is rebuilt at items.size(). With selectAll just set to true, the loop checks
        // only selectedPosition and clears the other rows, as selectedIds now holds only its id.
        this.adapter.fragment.checked = new boolean[this.adapter.fragment.items.size()];
        // Runs to items.size(), the length just given to the new array, so every index is in
        // range.
        for (int i = 0; i < this.adapter.fragment.items.size(); i++) {
            if (this.adapter.fragment.selectAll.booleanValue()) {
                boolean[] checkedRows = this.adapter.fragment.checked;
                boolean isSelected = this.adapter.fragment.selectedPosition == i;
                checkedRows[i] = isSelected;
            } else {
                this.adapter.fragment.checked[i] = this.adapter.fragment.allChecked.booleanValue();
            }
        }
        // Rows are redrawn only after checked has been rebuilt, so none is bound against the old
        // array.
        this.adapter.fragment.adapter.notifyDataSetChanged();
        // The press is consumed, so the row's click listener does not toggle it off again.
        return true;
    }
}
