/*
 * Reads the noti_cal table of myDB into a ListView through NotificationAdapter and lets the user
 * select rows and delete them. loadNotifications rebuilds items, checked and isClose together from
 * one fresh query, so all three have the same length and order. The options menu selects all or
 * none and opens a delete confirmation that hands the built selectedIds to DeleteClickListener.
 * Through the up arrow it leaves selection mode and reloads. Ads are set up only when the network
 * is available.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.HashMap;

import app.dordetec.listeners.DeleteClickListener;
import app.dordetec.listeners.DismissClickListener;
import app.dordetec.listeners.FetchMode;
import app.dordetec.listeners.NotificationAdapter;
import app.dordetec.listeners.SdkInitListener;
import app.graph.AdHelper;
import utils.ConnectionUtils;

/**
 * The notification list (an activity, despite its name): noti_cal rows newest first. The row
 * listeners and DeleteClickListener drive the selection through the public fields below;
 * selectedIds holds the selected rows as " or id='N'" pieces.
 */
public class Noti_Fragment extends AppCompatActivity {
    public LayoutInflater inflater;
    public Boolean selectMode = false;
    public Boolean selectAll = false;
    public Boolean allChecked = false;
    public int selectedPosition;
    /**
     * Each selected row adds one piece that starts with " or ", the first piece included;
     * select-all over ids 9 and 4 gives " or id='9' or id='4'".
     */
    public String selectedIds = "";
    /**
     * One flag per list position, replaced by an all-false array of the new size on every load.
     */
    public boolean[] checked = new boolean[0];
    public int[] isClose = new int[0];
    /**
     * Raw list of HashMap rows keyed idd, bm, message and msgTime, in the query's newest-first
     * order.
     */
    public ArrayList items = new ArrayList();
    /**
     * Null until onCreateOptionsMenu runs; the select-all, select-none and up handlers call
     * findItem on it.
     */
    public Menu menu;
    public SQLiteDatabase database;
    public final String tableName = "noti_cal";
    public NotificationAdapter adapter;
    public final FetchMode fetchMode = FetchMode.palette;
    public AdHelper helper;
    public MaxAdView adView;
    public ViewGroup adsLayout;
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_fragment);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.noti_title);
        // The activity's inflater carries AppCompat's factory, so a row's checkbox is an
        // AppCompatCheckBox.
        inflater = getLayoutInflater();
        helper = new AdHelper(20, null);
        database = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        listView = findViewById(R.id.noti_list);
        adsLayout = findViewById(R.id.ads_lay);
        // Runs after listView is found, because loading sets the list's adapter.
        loadNotifications();
        if (ConnectionUtils.isNetworkAvailable(this)) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, new SdkInitListener(this));
        }
    }

    /**
     * Reads every row, newest first; read rows (isclose 1) show white.
     */
    public final void loadNotifications() {
        items = new ArrayList();
        Cursor cursor = database.rawQuery("select * from " + tableName + " order by id desc", null);
        // Sized from the cursor count before the loop, which fills it by cursor position.
        isClose = new int[cursor.getCount()];
        while (cursor.moveToNext()) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("idd", cursor.getInt(cursor.getColumnIndex("id")));
            row.put("bm", cursor.getString(cursor.getColumnIndex("bm")));
            row.put("message", cursor.getString(cursor.getColumnIndex("message")));
            row.put("msgTime", cursor.getString(cursor.getColumnIndex("date")) + " " + cursor.getString(cursor.getColumnIndex("time")));
            // Cursor positions start at 0 and every row is added to items, so index i here and
            // item i describe the same row.
            isClose[cursor.getPosition()] = cursor.getInt(cursor.getColumnIndex("isclose"));
            items.add(row);
        }
        cursor.close();
        checked = new boolean[items.size()];
        adapter = new NotificationAdapter(this, this, items);
        listView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.noti_menu, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh rebuilds the rows and clears checked; selectedIds and selectMode keep their
        // values.
        if (id == R.id.action_refresh) {
            loadNotifications();
            return true;
        }
        // Both choices rebuild selectedIds from empty: all adds every row's id in list order, and
        // none leaves it empty.
        if (id == R.id.action_all || id == R.id.action_no) {
            allChecked = id == R.id.action_all;
            selectAll = false;
            selectedIds = "";
            for (int i = 0; i < items.size(); i++) {
                checked[i] = allChecked;
                if (allChecked) {
                    selectedIds += " or id='" + ((HashMap) items.get(i)).get("idd") + "'";
                }
            }
            // Only the opposite choice stays visible, so after select-all the menu offers
            // select-none.
            menu.findItem(R.id.action_all).setVisible(!allChecked);
            menu.findItem(R.id.action_no).setVisible(allChecked);
            // Redraws the rows so their checkboxes follow the new checked values.
            adapter.notifyDataSetChanged();
            return true;
        }
        if (id == R.id.action_delete) {
            // Nothing selected: DeleteClickListener would cut an empty selectedIds.
            if (selectedIds.length() == 0) {
                ConnectionUtils.showToast(this, getString(R.string.noti_select));
                return true;
            }
            Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.dia_exit_alert);
            ((TextView) dialog.findViewById(R.id.content_txt)).setText(R.string.noti_delete_confirm);
            // Every row checked empties the table (action 1); otherwise only the selected ids go.
            dialog.findViewById(R.id.yesbut).setOnClickListener(new DeleteClickListener(this, selectedIds, allChecked ? 1 : 0, dialog));
            dialog.findViewById(R.id.nobut).setOnClickListener(new DismissClickListener(dialog, 0));
            dialog.show();
            return true;
        }
        // Outside selection mode the up item falls through to the superclass handling.
        if (id == android.R.id.home && selectMode) {
            // The up arrow shows only in selection mode, and leaves it.
            selectedIds = "";
            selectMode = false;
            allChecked = false;
            menu.findItem(R.id.action_delete).setVisible(false);
            menu.findItem(R.id.action_all).setVisible(false);
            menu.findItem(R.id.action_no).setVisible(false);
            menu.findItem(R.id.action_refresh).setVisible(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // Reloading also resets checked, so no row stays ticked after leaving.
            loadNotifications();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
