/*
 * Shows a swipeable pager of images whose source is chosen in onCreate by the integer stored under
 * "cat_id". The sources are files saved in the app's Downloads folder (0), a parcelable list
 * passed in the launching intent (10 and 11), favourites matched across two databases (5), or the
 * rows of one database category (any other value). onCreate opens both databases and starts the ad
 * SDK only when a network is available. It then fills imagePaths and idList and wires the toolbar,
 * page listener and four buttons to listener objects that call back into this activity's public
 * fields and methods. Sharing builds a picker from queryShareTargets and sends the chosen app an
 * ACTION_SEND with a FileProvider URI, and saveBitmap writes JPEGs into the same folder that
 * category 0 lists.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.graph.AdHelper;

import utils.ConnectionUtils;

import app.dordetec.listeners.AdSdkInitListener3;
import app.dordetec.listeners.DismissClickListener;
import app.dordetec.listeners.DordetecItem;
import app.dordetec.listeners.ImageGridAdapter;
import app.dordetec.listeners.DordetecOptionClickListener;
import app.dordetec.listeners.PageChangeListener;
import app.dordetec.listeners.ShareListAdapter;
import app.dordetec.listeners.ShareTargetClickListener;
import app.dordetec.listeners.ViewerNavClickListener;
import app.dordetec.listeners.ViewkolamRunnable;

/**
 * Pager activity for dordetec images; the category stored under "cat_id" picks whether pages come
 * from saved files, a passed-in parcelable list, favourites or a database category.
 */
public class Viewkolam extends AppCompatActivity {

    /**
     * Serves both as the zero start index in the loops and as the mode argument handed to several
     * listener constructors, so changing it changes both uses at once.
     */
    public static final int INITIAL_VALUE = 0;
    public ImageGridAdapter adapter;
    /**
     * Holds one entry per page for every category except 10 and 11, which page through
     * parcelableItems instead; shareCurrentImage reads the entry at the current page as a file
     * path.
     */
    public ArrayList imagePaths;
    public ViewPager viewPager;
    public ImageView downloadButton;
    public ImageView printButton;
    public ImageView prevButton;
    public ImageView nextButton;
    public TextView countText;
    /**
     * One-based number of the visible page shown in countText; onCreate sets it to the pager's
     * current item plus one.
     */
    public int pageNumber;
    /**
     * Read once in onCreate from the "cat_id" preference; it selects the data source and, in
     * onBackPressed, whether Grid_view is started again (value 5).
     */
    public int categoryId;
    public TextView noDataText;
    public ProgressDialog progressDialog;
    /**
     * Both databases are opened in onCreate and closed in onDestroy; this one holds the dordetec
     * table and the next one holds fav_table.
     */
    public SQLiteDatabase dordetecDatabase;
    public SQLiteDatabase favDatabase;
    public AdHelper prefs;
    public LinearLayout adsLayout;
    public RelativeLayout adsViewLayout;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView adView;
    public Handler handler;
    public int imageResId, imageWidth, imageHeight;
    /**
     * Result of the latest queryShareTargets call, refreshed every time a share dialog is built.
     */
    public List shareTargets;
    /**
     * Starts empty; categories 10 and 11 replace it with the "arrayval" extra when the intent
     * carries extras.
     */
    public ArrayList<DordetecItem> parcelableItems = new ArrayList<>();
    /**
     * Database row ids as strings, kept at the same index as their entry in imagePaths; it stays
     * empty for categories 0, 10 and 11.
     */
    public final ArrayList idList = new ArrayList();
    /**
     * Kept in a field only for the plain database category so that onDestroy can close it; the
     * favourites branch closes its own local cursors while loading.
     */
    public Cursor cursor;
    /**
     * Page to open first, taken from the "positionval" extra; it stays 0 when the intent has no
     * extras.
     */
    public int startPosition = 0;
    public int progressCount = 0;
    /**
     * Assigned inside queryShareTargets and then passed to ShareListAdapter, so that query must
     * run before the adapter is built.
     */
    public PackageManager packageManager;


    /**
     * Writes the bitmap to Image-dordetec.jpg in the app's external Share folder, then opens the
     * share picker for that file. Every call reuses the same file name, so each share replaces the
     * previous image. Write or URI failures are caught and printed, so the caller never sees an
     * exception.
     */
    public final void shareBitmap(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 40, bytes);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        final File destination = new File(getExternalFilesDir("Share").getPath());
        destination.mkdirs();
        final File f = new File(destination, "Image-dordetec.jpg");

        // Any earlier copy is removed first, so the file checked below can only be the one written
        // by this call.
        if (f.exists()) {
            f.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }

            System.out.println("=======ss save1 f.exists(): " + f.exists());

            // The picker opens only if the write produced a file; getUriForFile throws when the
            // authority or the file location is not covered by the configured FileProvider, and
            // that failure lands in the catch below.
            if (f.exists()) {

                final Uri uri = androidx.core.content.FileProvider.getUriForFile(getApplicationContext(), "brinoria.tamil.dordetec.rangoli.designs", f);
                final Dialog dialog = new Dialog(Viewkolam.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                final ListView listView = dialog.findViewById(R.id.share_list);
                shareTargets = queryShareTargets();

                if (shareTargets != null) {
                    ShareListAdapter shareAdapter = new ShareListAdapter(Viewkolam.this, packageManager, shareTargets);
                    listView.setAdapter(shareAdapter);
                    // The last argument is 0 here and 1 in shareCurrentImage, so the listener can
                    // tell the two share paths apart.
                    listView.setOnItemClickListener(new ShareTargetClickListener(Viewkolam.this, uri, dialog, INITIAL_VALUE));

                }
                dialog.show();
            }
        } catch (Exception e) {
            System.out.println("Errr   " + e);
            e.printStackTrace();
        }
    }

    /**
     * Shares the current page without writing a copy first, so the imagePaths entry at that index
     * must be a path to an existing file that the FileProvider exposes, as the Downloads paths
     * loaded for category 0 are.
     */
    public final void shareCurrentImage() {
        final Uri uri = FileProvider.getUriForFile(getApplicationContext(), "brinoria.tamil.dordetec.rangoli.designs", new File((String) imagePaths.get(viewPager.getCurrentItem())));
        final Dialog dialog = new Dialog(Viewkolam.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.share_dialog);
        final ListView listView = dialog.findViewById(R.id.share_list);
        shareTargets = queryShareTargets();

        if (shareTargets != null) {
            ShareListAdapter shareAdapter = new ShareListAdapter(Viewkolam.this, packageManager, shareTargets);
            listView.setAdapter(shareAdapter);
            listView.setOnItemClickListener(new ShareTargetClickListener(Viewkolam.this, uri, dialog, 1));

        }
        dialog.show();

    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the app's Downloads folder, the same folder
     * category 0 pages through, so a saved file shows up there when its name ends in .jpg. A file
     * with the same name is overwritten, and any failure is rethrown unchecked.
     */
    public final void saveBitmap(Bitmap bitmap, String fileName) {
        File sdCardDirectory = new File(getExternalFilesDir("Downloads").getPath());
        if (!sdCardDirectory.exists()) {
            sdCardDirectory.mkdir();
        }
        File image = new File(sdCardDirectory.getPath(), fileName);
        FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(image);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);

                outStream.flush();
            } finally {
                outStream.close();
            }
        } catch (Exception e) {
            System.out.println("File error==" + e.getMessage());
            // A failed save leaves no partial file, and the caller is told by the exception.
            image.delete();
            throw new RuntimeException(e);
        }
    }

    /**
     * Sends one image to the app the user picked, with the same subject, stream and text extras in
     * both branches. For one fixed package name the intent names only the package and leaves that
     * app to pick its receiving activity. For every other app it targets the exact activity found
     * by queryShareTargets.
     */
    public final void shareToApp(ResolveInfo shareApp, Uri uri) {
        if (shareApp.activityInfo.packageName.equals("com.whatsapp")) {
            Intent share = new Intent();
            share.setPackage("com.whatsapp");
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "\n" + "\n" + "கோலங்கள்");
            // The read grant lets the receiving app open the content URI without needing storage
            // permission of its own.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, "\n" + "வாசலில் வண்ணம் சேர்க்கும் அழகான புள்ளி கோலங்கள், கம்பிக்கோலங்கள், ரங்கோலி கோலங்களின் புதிய வடிவமைப்புகளை காணவும் அவைகளை முறையாக பயிற்சி செய்திட மலர் கோலங்கள் செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்...!" + "\n" + "https://app-link.example/dordetec");
            share.setType("image/*");
            startActivity(share);
        } else {
            final Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "\n" + "\n" + "கோலங்கள்");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, "\n" + "வாசலில் வண்ணம் சேர்க்கும் அழகான புள்ளி கோலங்கள், கம்பிக்கோலங்கள், ரங்கோலி கோலங்களின் புதிய வடிவமைப்புகளை காணவும் அவைகளை முறையாக பயிற்சி செய்திட மலர் கோலங்கள் செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள்...!" + "\n" + "https://app-link.example/dordetec");

            // activityInfo.name is the activity class from the ResolveInfo, so the intent goes
            // straight to that activity and no system chooser appears.
            share.setComponent(new ComponentName(shareApp.activityInfo.packageName, shareApp.activityInfo.name));
            share.setType("image/*");
            startActivity(share);
        }
    }

    /**
     * Targets are apps that accept the image ACTION_SEND that shareToApp sends.
     */
    public final List queryShareTargets() {
        List launchables = new ArrayList<>();
        Intent mainIntent = new Intent(Intent.ACTION_SEND, null);
        mainIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        mainIntent.setType("image/*");
        packageManager = getPackageManager();
        // When nothing matches, the platform returns an empty list rather than null, and the
        // dialog then opens with no entries.
        return packageManager.queryIntentActivities(mainIntent, 0);
    }

    @Override
    public final void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isReady()) {

            final Dialog dialog = new Dialog(Viewkolam.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            dialog.setContentView(R.layout.dia_exit_alert);
            TextView text = dialog.findViewById(R.id.content_txt);
            text.setText("இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?");
            Button yes_but, no_but;
            yes_but = dialog.findViewById(R.id.yesbut);
            no_but = dialog.findViewById(R.id.nobut);
            yes_but.setOnClickListener(new DordetecOptionClickListener(Viewkolam.this, dialog, INITIAL_VALUE));
            no_but.setOnClickListener(new DismissClickListener(dialog, 1));
            dialog.show();
        } else {
            // For favourites, a fresh Grid_view is started after finishing instead of just
            // returning to the previous screen.
            if (categoryId == 5) {
                finish();
                startActivity(new Intent(Viewkolam.this, Grid_view.class));
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs a VM policy built with no detections, replacing any stricter policy set earlier
        // in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        setContentView(R.layout.activity_viewkolam);
        dordetecDatabase = openOrCreateDatabase("kolangalnewup.db", MODE_PRIVATE, null);
        prefs = new AdHelper(20, null);
        favDatabase = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Creating the table on first run keeps the category 5 query below from failing on a
        // missing table.
        favDatabase.execSQL("CREATE TABLE IF NOT EXISTS fav_table (nid integer NOT NULL PRIMARY KEY AUTOINCREMENT,fav_id integer);");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(prefs.getString(getApplicationContext(), "tooltitle"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new ViewerNavClickListener(Viewkolam.this, INITIAL_VALUE));
        viewPager = findViewById(R.id.viewPager);
        downloadButton = findViewById(R.id.download);
        printButton = findViewById(R.id.print);
        prevButton = findViewById(R.id.prev);
        nextButton = findViewById(R.id.next);
        countText = findViewById(R.id.count_image);
        noDataText = findViewById(R.id.no_data);
        adsLayout = findViewById(R.id.ads_lay);
        adsViewLayout = findViewById(R.id.ads_layview);
        // Offline, both ad layouts are GONE and the SDK is never initialised, so its init listener
        // is never created.
        if (ConnectionUtils.isNetworkAvailable(Viewkolam.this)) {

            adsViewLayout.setVisibility(View.VISIBLE);
            adsLayout.setVisibility(View.VISIBLE);
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.initializeSdk(Viewkolam.this, new AdSdkInitListener3(Viewkolam.this));

        } else {

            adsViewLayout.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        }
        imagePaths = new ArrayList<String>();
        categoryId = prefs.getInt(getApplicationContext(), "cat_id");
        // Only categories 10 and 11 read the item list; for them getInt returns 0 when
        // "positionval" is missing.
        if (categoryId == 10 || categoryId == 11) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                startPosition = extras.getInt("positionval");
                parcelableItems = extras.getParcelableArrayList("arrayval");
            }
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                startPosition = (int) extras.get("positionval");
            }
        }
        if (categoryId == 0) {
            // In the saved-images view the download button gets a delete icon but stays hidden.
            downloadButton.setImageResource(R.drawable.ic_delete_white_48dp);
            downloadButton.setVisibility(View.GONE);
            File sdCardDirectory = new File(getExternalFilesDir("Downloads").getPath());
            sdCardDirectory.mkdirs();
            // mkdirs has just run, so exists() is false only if the folder could not be created;
            // then only a toast appears and the pager gets no adapter.
            if (sdCardDirectory.exists()) {
                File[] files = sdCardDirectory.listFiles();
                imagePaths.clear();
                if (files.length > INITIAL_VALUE) {
                    for (int i = INITIAL_VALUE; i < files.length; i++) {
                        // Only .jpg files become pages, in listFiles order, which the platform
                        // does not sort.
                        if (files[i].getPath().endsWith(".jpg")) {
                            imagePaths.add(files[i].getPath());
                        }
                    }
                }
                adapter = new ImageGridAdapter(Viewkolam.this, categoryId, imagePaths);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(startPosition);

            } else {
                Toast.makeText(Viewkolam.this, "சேமித்த கோலங்கள் எதுவுமில்லை", Toast.LENGTH_SHORT).show();
            }
        } else if (categoryId == 10) {
            downloadButton.setImageResource(R.drawable.ic_file_download_black_24dp);
            // Categories 10 and 11 need a network for their pages; offline, only a toast is shown
            // and the pager has no adapter.
            if (ConnectionUtils.isNetworkAvailable(Viewkolam.this)) {
                // This constructor takes the item list before the category, unlike the path-based
                // one used by the other branches.
                adapter = new ImageGridAdapter(Viewkolam.this, parcelableItems, categoryId);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(startPosition);
            } else {
                Toast.makeText(Viewkolam.this, "இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
            }
        } else if (categoryId == 11) {
            downloadButton.setImageResource(R.drawable.ic_file_download_black_24dp);
            if (ConnectionUtils.isNetworkAvailable(Viewkolam.this)) {
                adapter = new ImageGridAdapter(Viewkolam.this, parcelableItems, categoryId);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(startPosition);
            } else {

                Toast.makeText(Viewkolam.this, "இணைய இணைப்பை சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
            }
        } else if (categoryId == 5) {
            // Favourites: each fav_id is looked up in the dordetec table; ids with no matching row
            // are skipped, so idList and imagePaths stay aligned by index.
            this.imagePaths.clear();
            this.idList.clear();
            Cursor favCursor = this.favDatabase.rawQuery("select * from fav_table ", null);
            if (favCursor.getCount() != 0) {
                for (int i = INITIAL_VALUE; i < favCursor.getCount(); i++) {
                    favCursor.moveToPosition(i);
                    int id = favCursor.getInt(favCursor.getColumnIndexOrThrow("fav_id"));
                    Cursor cursor = this.dordetecDatabase.rawQuery("select * from dordetec where id='" + id + "' ", null);

                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        String rowId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        this.idList.add(rowId);
                        String imagepath = cursor.getString(cursor.getColumnIndexOrThrow("data"));
                        this.imagePaths.add(imagepath);
                    }
                    cursor.close();
                }
            }
            favCursor.close();
            adapter = new ImageGridAdapter(Viewkolam.this, categoryId, imagePaths);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(startPosition);
        } else {
            imagePaths.clear();
            idList.clear();
            // Any other category loads every dordetec row whose cat_id matches, keeping ids and image
            // data in the same order.
            cursor = dordetecDatabase.rawQuery("select * from dordetec where cat_id='" + categoryId + "' ", null);
            if (cursor != null || cursor.getCount() > INITIAL_VALUE) {
                for (int i = INITIAL_VALUE; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    idList.add(id);
                    imagePaths.add(cursor.getString(cursor.getColumnIndexOrThrow("data")));
                }


                adapter = new ImageGridAdapter(Viewkolam.this, categoryId, imagePaths);
                viewPager.setAdapter(adapter);
                // ViewPager clamps an out-of-range start index to the last page, so a start
                // position of 12 with 10 pages opens index 9.
                viewPager.setCurrentItem(startPosition);

            }
        }
        // Example: a start position of 3 with enough pages gives current item 3 and shows 4; with
        // no adapter set the current item is 0 and the count reads 1.
        pageNumber = viewPager.getCurrentItem() + 1;
        countText.setText("" + pageNumber);
        viewPager.addOnPageChangeListener(new PageChangeListener(Viewkolam.this));
        // The page listener fires only on later page changes, so a separate instance updates the
        // controls once for the first page shown.
        new PageChangeListener(Viewkolam.this).updatePageControls(viewPager.getCurrentItem());
        // Each button gets its own code, 1 to 4, after the toolbar's 0, so one listener class can
        // dispatch every action.
        printButton.setOnClickListener(new ViewerNavClickListener(Viewkolam.this, 1));
        downloadButton.setOnClickListener(new ViewerNavClickListener(Viewkolam.this, 2));
        prevButton.setOnClickListener(new ViewerNavClickListener(Viewkolam.this, 3));
        nextButton.setOnClickListener(new ViewerNavClickListener(Viewkolam.this, 4));
    }

    @Override
    public final void onDestroy() {
        // Ad objects are released only if they were created; the database-category cursor is
        // closed next, then both databases that onCreate always opens.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (cursor != null) {
            cursor.close();
        }
        dordetecDatabase.close();
        favDatabase.close();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Share shows a progress dialog at once and posts ViewkolamRunnable with code 0 half a
        // second later on the current thread's looper, so the dialog is on screen before that work
        // starts.
        if (item.getItemId() == R.id.action_share) {
            ConnectionUtils.createProgressDialog(Viewkolam.this, "ஏற்றுகிறது காத்திருக்கவும்", Boolean.TRUE).show();
            // A new local Handler is used, so the handler field is left untouched.
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(new ViewkolamRunnable(Viewkolam.this, 0), 500);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu, including the share item handled above, visible.
        getMenuInflater().inflate(R.menu.view_menu, menu);
        return true;
    }

    @Override
    public final void onResume() {
        // Resuming adds nothing beyond the default behaviour.
        super.onResume();
    }

}
