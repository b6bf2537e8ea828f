/*
 * Shows a two-column grid of kolam images whose source depends on the stored "cat_id". Category 0
 * lists .jpg files from the app's external Downloads folder, 5 joins myDB fav_table to the
 * dordetec table, 10 pages items in from the network through LoaderThread and LoadHandler, and any
 * other value queries dordetec by cat_id. The DordetecGridAdapter reports taps back here. In
 * selection mode a tap toggles the adapter's static checkedStates; otherwise it opens Viewkolam at
 * that position. The static selectionmode flag, toggled from the menu, back key and delete flow,
 * decides which of the two happens.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import app.graph.AdHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.ConnectionUtils;

import app.dordetec.listeners.DordetecGridAdapter;
import app.dordetec.listeners.GridClickListener;
import app.dordetec.listeners.LoadHandler;
import app.dordetec.listeners.LoaderThread;
import app.dordetec.listeners.DialogClickListener3;
import app.dordetec.listeners.ResultListener;
import app.dordetec.listeners.PageSelectionListener;
import app.dordetec.listeners.GridCallback;

/**
 * The adapter is wired to this activity through setOnClickListener(this) in every local branch,
 * and also through setCallback(this) for category 0 only. Results of network paging arrive through
 * the ResultListener and PageSelectionListener methods below.
 */
public class Grid_view extends AppCompatActivity implements PageSelectionListener, ResultListener, GridCallback {

    /**
     * Read from AdHelper in onCreate and again in onResume. It selects the data source, the tap
     * behaviour and whether the delete menu item is shown.
     */
    public int category_id;
    public DordetecGridAdapter adapter;
    public JSONArray jsonItems;

    public RecyclerView gridView;
    public SQLiteDatabase dordetec_db;
    public Cursor cursor;
    /**
     * List handed to the adapter. It holds file paths for category 0 and values of the dordetec
     * "data" column for categories 5 and the default branch.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Filled alongside imagePaths in the favourites and default branches, so ids.get(i) is the
     * dordetec id of the image at imagePaths.get(i). It is final, so it is cleared rather than
     * replaced.
     */
    public final ArrayList<String> ids = new ArrayList<>();
    /**
     * Static, so the flag is shared with every Grid_view instance and keeps its value for as long
     * as the process lives. Leaving selection mode must also clear
     * DordetecGridAdapter.checkedStates, as onBackPressed and the menu handler do.
     */
    public static boolean selectionmode = false;
    public LinearLayout allow_permission_ly;
    public Button retryBtn;
    public TextView no_data;
    public AdHelper settings;
    public LinearLayout no_data_ly;
    /**
     * Paths of the checked images, rebuilt each time the delete action finds at least one checked
     * item.
     */
    public ArrayList<String> selectedItems = new ArrayList<String>();
    /**
     * Used only for category 10. It is sent to Viewkolam as "arrayval" together with the tapped
     * position.
     */
    public ArrayList<Parcelable> dordetecItems = new ArrayList<>();
    public String pageResponse = null;
    public JSONObject pageItem = null;

    /**
     * Example: in selection mode, a first tap on item 3 sets checkedStates[3] to true and a second
     * tap sets it back to false. Each tap redraws the whole grid. Outside selection mode the
     * position goes to Viewkolam as "positionval".
     */
    @Override
    public final void onPageSelected(int pos) {
        if (selectionmode) {
            boolean selected = DordetecGridAdapter.checkedStates.get(pos);
            if (selected) {
                DordetecGridAdapter.checkedStates.put(pos, false);
                adapter.notifyDataSetChanged();
            } else {
                DordetecGridAdapter.checkedStates.put(pos, true);
                adapter.notifyDataSetChanged();
            }
        } else {
            selectionmode = false;
            if (category_id != 10) {
                if (category_id != 5) {
                    Intent i = new Intent(this, Viewkolam.class);
                    i.putExtra("positionval", pos);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                } else {
                    finish();
                    Intent i = new Intent(this, Viewkolam.class);
                    i.putExtra("positionval", pos);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            } else {
                // Only category 10 passes dordetecItems along, and only when online; the other
                // categories send just the position.
                if (ConnectionUtils.isNetworkAvailable(this)) {
                    Intent it = new Intent(this, Viewkolam.class);
                    it.putExtra("positionval", pos);
                    it.putParcelableArrayListExtra("arrayval", dordetecItems);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                } else {
                    ConnectionUtils.showToast(this, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
                }
            }

        }
    }

    public SQLiteDatabase myfavourite_db;

    /**
     * The value arrives as lastId for the next page. When offline, the grid is replaced by the
     * no_data layout with a retry button, as in onCreate.
     */
    @Override
    public final void onPositionSelected(int value) {
        if (ConnectionUtils.isNetworkAvailable(this)) {
            startDownload(value);
            // Cleared right after the loader thread starts, not when the page has arrived, because
            // the download runs asynchronously.
            DordetecGridAdapter.isLoading = false;
        } else {
            gridView.setVisibility(View.GONE);
            no_data.setText("இணைய இணைப்பை சரிபார்க்கவும்");
            no_data_ly.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a cancellable progress dialog and builds a LoadHandler and a LoaderThread with the
     * same lastId and mode 0, then starts the thread. No reference to the dialog is kept here.
     */
    public final void startDownload(int lastId) {
        ConnectionUtils.createProgressDialog(this, "ஏற்றுகிறது காத்திருக்கவும்", Boolean.TRUE).show();
        // Looper.myLooper() binds the handler to the calling thread. Called from onCreate or the
        // adapter callbacks on the UI thread, the handler's results are therefore processed there.
        // The calling thread must have a Looper.
        LoadHandler pageHandler = new LoadHandler(this, Looper.myLooper(), lastId, 0);
        LoaderThread pageLoader = new LoaderThread(this, lastId, pageHandler, 0);
        pageLoader.start();
    }

    /**
     * While in selection mode, back only leaves that mode and unchecks every item. A further press
     * closes the activity.
     */
    @Override
    public final void onBackPressed() {
        if (!selectionmode) {
            finish();
        } else {
            selectionmode = false;
            DordetecGridAdapter.checkedStates.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Installs a VM policy built with no detections or penalties, replacing any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        setContentView(R.layout.activity_grid_view);
        settings = new AdHelper(20, null);
        // kolangalnewup.db is closed again at the end of onCreate, so every query on it must run
        // inside the branches below.
        dordetec_db = openOrCreateDatabase("kolangalnewup.db", Context.MODE_PRIVATE, null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(settings.getString(getApplicationContext(), "tooltitle"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // GridClickListener is created with mode 0 for the navigation icon and mode 1 for the
        // retry button.
        toolbar.setNavigationOnClickListener(new GridClickListener(this, 0));

        gridView = findViewById(R.id.grid);
        no_data_ly = findViewById(R.id.no_dataly);
        allow_permission_ly = findViewById(R.id.allow_permission_ly);
        TextView allow_permission_ctn = findViewById(R.id.allow_permission_ctn);
        TextView allow_permission_btn = findViewById(R.id.allow_permission_btn);
        retryBtn = findViewById(R.id.net_check);
        no_data = findViewById(R.id.no_data);

        // Two columns, so positions 0 and 1 form the first row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
        gridView.setLayoutManager(layoutManager);

        myfavourite_db = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // Each fav_id is looked up as an id in the dordetec table of kolangalnewup.db; fav_table
        // keeps only those ids.
        myfavourite_db.execSQL("CREATE TABLE IF NOT EXISTS fav_table (nid integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id integer);");

        // Read after fav_table is guaranteed to exist, because the favourites branch queries it.
        category_id = settings.getInt(getApplicationContext(), "cat_id");
        retryBtn.setOnClickListener(new GridClickListener(this, 1));

        // Category 0 lists saved files, 5 lists favourites, 10 loads from the network, and any
        // other value queries dordetec by cat_id.
        if (category_id == 0) {
            allow_permission_ly.setVisibility(View.GONE);

            // This is the app-specific external folder. mkdirs creates it if missing, so a new
            // install reaches the exists() check with an empty folder.
            String path = getExternalFilesDir("Downloads").getPath();
            File myDir = new File(path);
            File list[];
            myDir.mkdirs();
            if (myDir.exists()) {
                list = myDir.listFiles();
                imagePaths.clear();
                if (list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        String name = list[i].getPath();
                        // The suffix test is case-sensitive. Example: a.jpg, b.png and C.JPG give
                        // only [a.jpg].
                        if (name.endsWith(".jpg")) {

                            imagePaths.add(list[i].getPath());

                        }


                    }
                    if (imagePaths.size() > 0) {
                        // Only category 0 registers the GridCallback as well as the click
                        // listener.
                        adapter = new DordetecGridAdapter(getApplicationContext(), category_id, imagePaths);
                        gridView.setAdapter(adapter);
                        adapter.setOnClickListener(this);
                        adapter.setCallback(this);
                    } else {
                        gridView.setVisibility(View.GONE);
                        no_data_ly.setVisibility(View.VISIBLE);
                        no_data.setText("கோலங்கள் எதுவுமில்லை");
                    }
                } else {
                    gridView.setVisibility(View.GONE);
                    no_data_ly.setVisibility(View.VISIBLE);
                    no_data.setText("கோலங்கள் எதுவுமில்லை");
                }
            } else {
                // If the folder could not be created, the no-data layout is shown without setting
                // its text.
                gridView.setVisibility(View.GONE);
                no_data_ly.setVisibility(View.VISIBLE);
            }

        } else if (category_id == 5) {
            imagePaths.clear();
            ids.clear();
            // Favourites whose dordetec row no longer exists are skipped, so ids and imagePaths stay
            // the same length and in fav_table order.
            Cursor favCursor = myfavourite_db.rawQuery("select * from fav_table ", null);
            if (favCursor.getCount() != 0) {
                for (int i = 0; i < favCursor.getCount(); i++) {
                    favCursor.moveToPosition(i);
                    // The println calls only log ids and counts to standard output.
                    System.out.println("favorite  id " + favCursor.getInt(favCursor.getColumnIndexOrThrow("fav_id")));

                    Cursor dordetecCursor = dordetec_db.rawQuery("select * from dordetec where id='" + favCursor.getInt(favCursor.getColumnIndexOrThrow("fav_id")) + "' ", null);
                    System.out.println("favorite  id 10  " + dordetecCursor.getCount());
                    if (dordetecCursor.getCount() != 0) {
                        dordetecCursor.moveToFirst();
                        System.out.println("favorite  id 1 " + dordetecCursor.getString(dordetecCursor.getColumnIndexOrThrow("id")));
                        ids.add(dordetecCursor.getString(dordetecCursor.getColumnIndexOrThrow("id")));
                        imagePaths.add(dordetecCursor.getString(dordetecCursor.getColumnIndexOrThrow("data")));
                    }
                    // Each per-favourite cursor is closed inside the loop, so only one stays open
                    // at a time.
                    dordetecCursor.close();
                }
                if (imagePaths.size() > 0) {
                    adapter = new DordetecGridAdapter(getApplicationContext(), category_id, imagePaths);
                    gridView.setAdapter(adapter);
                    adapter.setOnClickListener(this);
                } else {
                    gridView.setVisibility(View.GONE);
                    no_data_ly.setVisibility(View.VISIBLE);
                    no_data.setText("பிடித்தமானவை எதுவுமில்லை");
                }
            } else {
                gridView.setVisibility(View.GONE);
                no_data_ly.setVisibility(View.VISIBLE);
                no_data.setText("பிடித்தமானவை எதுவுமில்லை");
            }
            favCursor.close();

        } else if (category_id == 10) {
            // The adapter's static paging flag is reset before the first page, because a previous
            // screen may have left it set.
            DordetecGridAdapter.isLoading = false;
            if (ConnectionUtils.isNetworkAvailable(this)) {
                dordetecItems = new ArrayList<>();
                // dordetecItems is reset before the first page is requested.
                startDownload(0);
            } else {
                gridView.setVisibility(View.GONE);
                no_data_ly.setVisibility(View.VISIBLE);
                no_data.setText("இணைய இணைப்பை சரிபார்க்கவும்");
                retryBtn.setVisibility(View.VISIBLE);
            }
        } else {
            try {
                imagePaths.clear();
                ids.clear();
                // Fetches every dordetec row whose cat_id matches the stored category, in the
                // order the query returns them.
                cursor = dordetec_db.rawQuery("select * from dordetec where cat_id='" + category_id + "' ", null);
                if (cursor != null || cursor.getCount() > 0) {
                    System.out.println("cursor count   " + cursor.getCount());
                    // ids and imagePaths are filled in the same pass, so index i in both refers to
                    // the same dordetec row.
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ids.add(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        imagePaths.add(cursor.getString(cursor.getColumnIndexOrThrow("data")));
                    }
                    cursor.close();
                    if (imagePaths.size() > 0) {
                        adapter = new DordetecGridAdapter(getApplicationContext(), category_id, imagePaths);
                        gridView.setAdapter(adapter);
                        adapter.setOnClickListener(this);
                    } else {
                        gridView.setVisibility(View.GONE);
                        no_data_ly.setVisibility(View.VISIBLE);
                    }
                } else {
                    gridView.setVisibility(View.GONE);
                    no_data_ly.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                System.out.println("Error  e" + e);

                if (cursor != null) {
                    cursor.close();
                }
                imagePaths.clear();
                cursor = dordetec_db.rawQuery("select * from dordetec where cat_id='" + category_id + "' ", null);
                if (cursor != null || cursor.getCount() > 0) {
                    System.out.println("cursor count   " + cursor.getCount());
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);

                        imagePaths.add(cursor.getString(cursor.getColumnIndexOrThrow("data")));
                    }
                    cursor.close();
                    if (imagePaths.size() > 0) {
                        adapter = new DordetecGridAdapter(getApplicationContext(), category_id, imagePaths);
                        gridView.setAdapter(adapter);
                        adapter.setOnClickListener(this);
                    } else {
                        gridView.setVisibility(View.GONE);
                        no_data_ly.setVisibility(View.VISIBLE);
                    }
                } else {
                    gridView.setVisibility(View.GONE);
                    no_data_ly.setVisibility(View.VISIBLE);
                }

            }

        }
        // Both databases are closed once the grid source is loaded. Nothing later in this class
        // queries them.
        dordetec_db.close();
        myfavourite_db.close();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.grid_menu, menu);
        MenuItem delete = menu.findItem(R.id.action_deleteitem);

        // Deleting is offered only for category 0, the saved-files grid.
        if (category_id != 0) {
            delete.setVisible(false);
        }

        return true;
    }

    /**
     * The delete item works as a two-step control. With nothing checked, it toggles selection
     * mode. Once items are checked, it asks for confirmation. Example: press it to enter selection
     * mode, tap items 1 and 4, then press it again to build selectedItems from paths 1 and 4 and
     * open the dialog.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_deleteitem) {

            // Does nothing when the grid has no images. This also covers categories whose menu
            // item is hidden.
            if (imagePaths.size() > 0) {
                selectedItems.clear();
                ArrayList<String> items = new ArrayList<>();
                // Indices run over DordetecGridAdapter.paths, and each one is looked up in
                // checkedStates.
                for (int i = 0; i < DordetecGridAdapter.paths.size(); i++) {
                    boolean checked = DordetecGridAdapter.checkedStates.get(i);
                    if (checked) {
                        items.add(DordetecGridAdapter.paths.get(i));
                    }
                }

                // The list cleared above is replaced by the new one, so selectedItems always holds
                // only the current selection.
                selectedItems = items;

                if (selectedItems.size() > 0) {
                    final Dialog dialogs = new Dialog(Grid_view.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                    dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogs.setContentView(R.layout.box);

                    TextView title = dialogs.findViewById(R.id.yes1);
                    TextView yes = dialogs.findViewById(R.id.yes);
                    TextView no = dialogs.findViewById(R.id.no);
                    // Not cancellable, so the dialog closes only through the listeners on yes
                    // (mode 1) and no (mode 0).
                    dialogs.setCancelable(false);
                    title.setText("தேர்வு செய்யப்பட்ட படங்களை நீக்க விரும்புகிறீர்களா??");
                    no.setOnClickListener(new DialogClickListener3(this, dialogs, 0));
                    yes.setOnClickListener(new DialogClickListener3(this, dialogs, 1));
                    dialogs.show();


                } else {
                    // With nothing checked, the press either enters selection mode or leaves it.
                    // Leaving also clears any stale check states before the redraw.
                    if (selectionmode == false) {
                        selectionmode = true;
                    } else {
                        DordetecGridAdapter.checkedStates.clear();
                        selectionmode = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs after onCreate and on every return to the screen. For category 0 it rescans the
     * Downloads folder, so files added or removed while away show up. The rescan is skipped in
     * selection mode, which keeps the adapter and its checked positions unchanged. Unlike
     * onCreate, a non-empty result makes the grid visible again and hides the no-data layout.
     */
    @Override
    public final void onResume() {
        super.onResume();
        category_id = settings.getInt(getApplicationContext(), "cat_id");
        if (category_id == 0) {
            allow_permission_ly.setVisibility(View.GONE);

            if (!selectionmode) {
                String path = getExternalFilesDir("Downloads").getPath();
                File myDir = new File(path);
                File list[];
                myDir.mkdirs();
                if (myDir.exists()) {
                    list = myDir.listFiles();
                    imagePaths.clear();
                    if (list.length > 0) {
                        for (int i = 0; i < list.length; i++) {
                            String name = list[i].getPath();
                            if (name.endsWith(".jpg")) {

                                imagePaths.add(list[i].getPath());

                            }


                        }
                        if (imagePaths.size() > 0) {
                            gridView.setVisibility(View.VISIBLE);
                            no_data_ly.setVisibility(View.GONE);
                            adapter = new DordetecGridAdapter(getApplicationContext(), category_id, imagePaths);
                            gridView.setAdapter(adapter);
                            adapter.setOnClickListener(this);
                            adapter.setCallback(this);
                        } else {
                            gridView.setVisibility(View.GONE);
                            no_data_ly.setVisibility(View.VISIBLE);
                        }
                    } else {
                        gridView.setVisibility(View.GONE);
                        no_data_ly.setVisibility(View.VISIBLE);
                    }
                } else {
                    gridView.setVisibility(View.GONE);
                    no_data_ly.setVisibility(View.VISIBLE);
                }

            }
        }

    }
}
