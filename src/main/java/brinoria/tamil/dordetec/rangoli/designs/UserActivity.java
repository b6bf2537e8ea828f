/*
 * Lists user-submitted kolams in a vertical RecyclerView and fetches them in pages on a background
 * LoaderThread paired with a LoadHandler. onCreate requests the first page with id 0 when online;
 * otherwise it shows the no-data layout with a retry button. onPositionSelected continues loading
 * from a given last id, and onPageSelected opens Viewkolam at a position together with the kolams
 * list; both check connectivity first. Toolbar, fab and retry clicks all go to UserClickListener
 * with codes 0, 1 and 2.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.graph.AdHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import utils.ConnectionUtils;

import app.dordetec.listeners.DordetecAdapter;
import app.dordetec.listeners.LoadHandler;
import app.dordetec.listeners.LoaderThread;
import app.dordetec.listeners.UserClickListener;
import app.dordetec.listeners.ResultListener;
import app.dordetec.listeners.PageSelectionListener;

/**
 * Lists user-submitted kolams page by page. Loading results come back through onPositionSelected, and taps
 * on items come back through onPageSelected.
 */
public class UserActivity extends AppCompatActivity implements PageSelectionListener, ResultListener {

    public AdHelper prefs;
    /**
     * Overwritten in onCreate with the value stored under "cat_id", so the 0 here only holds
     * before that.
     */
    public int category_id = 0;
    /**
     * Created only in onCreate's online branch; after an offline start it stays null.
     */
    public ArrayList kolams;
    public DordetecAdapter adapter;
    public JSONArray jsonPageArray=null;
    public Button retryButton;
    public RecyclerView recyclerView;
    public TextView nodata;
    public LinearLayout no_dataly;


    @Override
    public void onPageSelected(int position) {

        if (ConnectionUtils.isNetworkAvailable(UserActivity.this)) {

            Intent intent = new Intent(UserActivity.this, Viewkolam.class);
            intent.putExtra("positionval", position);
            // The index and the full list travel together, so position must be an index into
            // kolams as it stands at the moment of the tap.
            intent.putParcelableArrayListExtra("arrayval", kolams);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }


        else {
            ConnectionUtils.showToast(UserActivity.this, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
        }
    }
    @Override
    public  void onPositionSelected (int lastId) {
        System.out.println("Result============ "+lastId);
        if (ConnectionUtils.isNetworkAvailable(UserActivity.this)) {
            loadPage(lastId);
            // isLoading is static on DordetecAdapter, so clearing it affects every adapter
            // instance; it is cleared right after the loader thread starts, before that page's
            // data has arrived.
            DordetecAdapter.isLoading = false;
        } else {
            // Same offline layout as in onCreate; the retry button's listener was attached there,
            // so only visibility changes here.
            recyclerView.setVisibility(View.GONE);
            nodata.setText("இணைய இணைப்பை சரிபார்க்கவும்");
            no_dataly.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
        }
    }

    public String pageResponse = null;
    public JSONObject pageItem = null;
    @Override
    public void onBackPressed() {

        // Only finishes, returning to whatever activity lies beneath; the toolbar arrow instead
        // goes through UserClickListener with code 0.
        finish();
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // As in the upload screen, an empty VmPolicy turns off all VM policy checks for the
        // process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        prefs = new AdHelper(20,null);
        setContentView(R.layout.activity_user);



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(prefs.getString(getApplicationContext(),"tooltitle"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new UserClickListener(this,0));


        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new UserClickListener(this,1));
        recyclerView = findViewById(R.id.grid);
        nodata = findViewById(R.id.no_data);
        retryButton = findViewById(R.id.net_check);
        no_dataly = findViewById(R.id.no_dataly);



        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),RecyclerView.VERTICAL,false);

        recyclerView.setLayoutManager (layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        category_id=  prefs.getInt(getApplicationContext(),"cat_id");
        // The flag is static, so it is reset here so that no value left by an earlier instance of
        // this screen carries over into the first load.
        DordetecAdapter.isLoading=false;

        if (ConnectionUtils.isNetworkAvailable(UserActivity.this)) {
            kolams = new ArrayList();
            // lastId 0 requests the first page; later pages come through onPositionSelected with
            // the id passed to it.
            loadPage(0);
        }else {

            recyclerView.setVisibility(View.GONE);
            no_dataly.setVisibility(View.VISIBLE);
            nodata.setText("இணைய இணைப்பை சரிபார்க்கவும்");
            retryButton.setVisibility(View.VISIBLE);
        }
        retryButton.setOnClickListener(new UserClickListener(this,2));
    }

    /**
     * Each call shows a new progress dialog and builds a LoadHandler on the calling thread's
     * Looper. It passes the same lastId and mode value 1 to both the handler and the LoaderThread,
     * then starts the thread so the fetch runs off the caller's thread.
     */
    public void loadPage(final int lastId) {
        ConnectionUtils.createProgressDialog(UserActivity.this, "ஏற்றுகிறது காத்திருக்கவும்", Boolean.TRUE).show();
        LoadHandler loadHandler = new LoadHandler(this, Looper.myLooper(), lastId, 1);
        LoaderThread pageThread = new LoaderThread(this, lastId, loadHandler, 1);
        pageThread.start();
    }

}
