/*
 * Hosts a drawing screen: a canvas view, a palette of round color swatches, a brush-size seek bar,
 * undo and redo from the menu, and saving or sharing the drawing as a JPEG. onCreate writes
 * default brush and background values to preferences, copies them into PaintView's static fields,
 * and only then initializes the canvas. Most clicks go to listener objects that receive this
 * activity and an integer mode. Undo and redo move Stroke objects between PaintView's static
 * strokes and redoStrokes lists, and the save menu item is enabled only when strokes exist. Ads
 * are set up only when the network is available.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import app.menu.ShareTargetClickListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.graph.AdHelper;

import utils.ConnectionUtils;

import app.dordetec.listeners.AdsInitListener;
import app.dordetec.listeners.ScreenshotClickListener;
import app.dordetec.listeners.PaintToolClickListener;
import app.dordetec.listeners.ClickDispatcher;
import app.dordetec.listeners.BrushSizeChangeListener;
import app.dordetec.listeners.ShareListAdapter;
import app.dordetec.listeners.Stroke;

public class PaintActivity extends AppCompatActivity {

    /**
     * Static lists of drawable resource IDs that outlive any one activity instance, which is why
     * onCreate clears them before refilling. The first two lists hold the same ten suffix numbers
     * in the same order.
     */
    public static final ArrayList dordetecDrawables = new ArrayList<>();
    public static final ArrayList dordetecPraDrawables = new ArrayList<>();
    public static final ArrayList tempDrawables = new ArrayList<>();
    /**
     * Reset to 0 in each onCreate. When undo finds no strokes, a value of 1 shows a toast; any
     * other value shows demoText instead.
     */
    public static int undoToastFlag = 0;
    /**
     * Set by saveBitmapToGallery: 0 after a new file is written, 1 when a file with that name
     * already existed. If writing throws, it keeps its previous value.
     */
    public static int saveStatus;
    public GridView gridView;
    public int backgroundColor, brushColor, brushSize;
    public int counter;
    /**
     * Static so the undo and redo handlers and other classes can reach the canvas. It is assigned
     * in onCreate, so it is null before the first onCreate.
     */
    public static PaintView paintView;
    public DisplayMetrics displayMetrics;
    public ArrayList<Integer> colorList;
    public GradientDrawable gd;
    public LinearLayout colorsLayout, closelyHeadLayout;
    public static LinearLayout closelyLayout;
    public int chosenBrushSize = 0;
    public static TextView closeClearText, demoText;
    public LinearLayout printLayout, saveLayout, prevLayout;
    public int colorTarget = 0;
    public int previewReopened = 0;
    public int selectedPosition = -1;
    public List<ResolveInfo> shareTargets;
    public PackageManager packageManager;
    public ImageView fab;
    public RelativeLayout adsLayout;
    public LinearLayout adsContainer;
    public LinearLayout swatchContainer;
    public ImageView swatchView;
    /**
     * Maps each swatch index, which is also the swatch view's tag, to its ImageView.
     */
    public final HashMap<Integer, ImageView> hashMapSwatch = new HashMap<>();
    // Border width of each color swatch
    public final int stroke = 2;

    public ImageView prevButton, downloadButton, printButton, saveIcon;
    public Handler handler;
    public AdHelper prefs;
    public MaxInterstitialAd interstitialAd;
    public MaxAdView adView;
    public Dialog demoDialog, previewDialog;
    public ProgressDialog progressDialog;

    /**
     * Builds an opaque ARGB color from hue in degrees and saturation and value from 0 to 1. For
     * example, (120, 1, 1) gives 0xFF00FF00.
     */
    public static int toHsvColor(float h, float s, float v) {
        return Color.HSVToColor(255, new float[]{h, s, v});
    }

    /**
     * Saves the bitmap as a JPEG in the app's download folder and registers it in the media store.
     */
    public final void saveBitmapToGallery(Bitmap finalBitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 40, bytes);

        // Files go under the app-specific external "Downloads" folder. mkdirs below creates it
        // when it is absent.
        File myDir = getExternalFilesDir("Downloads");

        File myDir1 = new File(myDir.getPath());

        if (!myDir1.exists()) {
            myDir1.mkdirs();
        }
        // For example, a time of 1700000000000 gives "Image-dordetec-save-1700000000000.jpg".
        Long tsLong = System.currentTimeMillis();

        String fname = "Image-" + "dordetec-save-" + tsLong + ".jpg";
        File file = new File(myDir1, fname);
        try {

            // If a file with this name already exists, nothing is written or registered and
            // saveStatus becomes 1.
            if (!file.exists()) {
                FileOutputStream out = new FileOutputStream(file);
                // close runs in finally so the stream is released even if compress throws. Any
                // exception reaches the outer catch, which only prints it.
                try {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.flush();
                } finally {
                    out.close();
                }
                saveStatus = 0;

                if (file.exists()) {
                    // The DATA column carries the absolute path, so the media store entry points
                    // at the file just written.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }

            } else {
                saveStatus = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap to the share folder and shows a list of apps to share it with.
     */
    public final void shareBitmap(Bitmap finalBitmap) {

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.PNG, 40, bytes);

        File myDir = getExternalFilesDir("Share");

        File myDir1 = new File(myDir.getPath());

        myDir1.mkdirs();

        // The name is fixed, and any earlier file is deleted first, so each share replaces the
        // previous shared image.
        String fname = "Image-" + "dordetec-share.jpg";
        File file = new File(myDir1, fname);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }

            if (file.exists()) {

                // The authority passed is the package name, so it must match the FileProvider
                // authority the app declares. Otherwise this throws and the outer catch only
                // prints it.
                Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName(), file);
                Dialog mShareDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                mShareDialog.setContentView(R.layout.share_dialog);
                ListView shareListView = mShareDialog.findViewById(R.id.share_list);
                // This plain-text send intent is used only to list apps that accept ACTION_SEND.
                // The image Uri goes separately to the click listener, with mode 1.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND, null);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
                sharingIntent.setType("text/plain");
                packageManager = getPackageManager();
                shareTargets = packageManager.queryIntentActivities(sharingIntent, 0);
                if (shareTargets != null) {

                    ShareListAdapter listAdapter = new ShareListAdapter(PaintActivity.this, packageManager, shareTargets);
                    shareListView.setAdapter(listAdapter);
                    shareListView.setOnItemClickListener(new ShareTargetClickListener(PaintActivity.this, imageUri, mShareDialog, 1));
                }
                mShareDialog.show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {

        // When an interstitial ad is loaded, exit goes through a confirmation dialog whose yes and
        // no buttons use listener modes 2 and 3. Otherwise the background preference is reset to
        // white, the canvas is reset, and the activity finishes at once.
        if (interstitialAd != null && interstitialAd.isReady()) {

            Dialog d = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
            d.setContentView(R.layout.dia_exit_alert);
            TextView text = d.findViewById(R.id.content_txt);
            text.setText("\u0b87\u0ba8\u0bcd\u0ba4 \u0baa\u0b95\u0bc1\u0ba4\u0bbf\u0baf\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0bb5\u0bc6\u0bb3\u0bbf\u0baf\u0bc7\u0bb1 \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bbe?");
            Button yesBtn = d.findViewById(R.id.yesbut);
            Button noBtn = d.findViewById(R.id.nobut);
            yesBtn.setOnClickListener(new ScreenshotClickListener(PaintActivity.this, d, 2));
            noBtn.setOnClickListener(new ScreenshotClickListener(PaintActivity.this, d, 3));
            d.show();
        } else {
            prefs.putInt(PaintActivity.this, "backgroundcolor", Color.WHITE);
            paintView.resetCanvas();
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Replaces the process VM policy with one that has no checks or penalties enabled.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        setContentView(R.layout.activity_paint);

        undoToastFlag = 0;

        prefs = new AdHelper(20, null);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(prefs.getString(getApplicationContext(), "tooltitle"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new PaintToolClickListener(PaintActivity.this, 1));

        colorList = new ArrayList<>();

        // Each launch overwrites these preferences with red, white and size 5. The reads below
        // therefore always return these defaults, not values from an earlier session.
        prefs.putInt(this, "brushcolor", Color.RED);
        prefs.putInt(this, "backgroundcolor", Color.WHITE);
        prefs.putInt(this, "brushsize", 5);


        brushColor = prefs.getInt(getApplicationContext(), "brushcolor");
        backgroundColor = prefs.getInt(getApplicationContext(), "backgroundcolor");

        // These static fields must be set before initCanvas is called, because the canvas reads
        // them when it is built.
        PaintView.strokeColor = prefs.getInt(getApplicationContext(), "brushcolor");
        PaintView.defaultColor = prefs.getInt(getApplicationContext(), "backgroundcolor");
        PaintView.defaultStrokeWidth = prefs.getInt(getApplicationContext(), "brushsize");

        adsContainer = findViewById(R.id.ads_lay);
        adsLayout = findViewById(R.id.ads_layview);

        // Ad views stay hidden and the ad SDK is not initialized without a network. interstitialAd
        // and adView are never assigned in this class, which is why onBackPressed and onDestroy
        // check them for null.
        if (ConnectionUtils.isNetworkAvailable(this)) {
            adsLayout.setVisibility(View.VISIBLE);
            adsContainer.setVisibility(View.VISIBLE);

            AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
            AppLovinSdk.initializeSdk( this, new AdsInitListener(this) );
        } else {
            adsLayout.setVisibility(View.GONE);
            adsContainer.setVisibility(View.GONE);

        }

        paintView = findViewById(R.id.paintView);
        downloadButton = findViewById(R.id.download);
        printButton = findViewById(R.id.print);
        prevButton = findViewById(R.id.prevbtn);
        saveIcon = findViewById(R.id.save_icon);
        colorsLayout = findViewById(R.id.colors_ly);
        prevLayout = findViewById(R.id.prevly);
        demoText = findViewById(R.id.demo_txt);
        fab = findViewById(R.id.fab1);
        printLayout = findViewById(R.id.print1);
        saveLayout = findViewById(R.id.sav_ly);
        closeClearText = findViewById(R.id.close_clear);
        closelyHeadLayout = findViewById(R.id.closely_head);
        closelyLayout = findViewById(R.id.closely);
        SeekBar brushSizeSeekBar = findViewById(R.id.brush_size);
        TextView brushSizeTextView = findViewById(R.id.seeksize);

        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The canvas is sized from the display metrics read just above. Undo and redo reuse the
        // same metrics when they rebuild it.
        paintView.initCanvas(displayMetrics);
        paintView.setOnTouchListener(paintView);

        ArrayList<Integer> colorsList = new ArrayList<>();
        // Each hue loop runs i = 0, 20, …, 360, giving 19 hues. Hue 0 and hue 360 give the same
        // color, so every such row adds a duplicate, which the dedupe loop below removes.
        for (int i = 0; i <= 360; i += 20) {
            colorsList.add(toHsvColor(i, 1, 1));
        }
        for (int i = 0; i <= 360; i += 20) {
            colorsList.add(toHsvColor(i, 1 / 4f, 1));
            colorsList.add(toHsvColor(i, 1 / 2f, 1));
            colorsList.add(toHsvColor(i, 3 / 4f, 1));
        }
        for (int i = 0; i <= 360; i += 20) {
            colorsList.add(toHsvColor(i, 1, 1 / 2f));
            colorsList.add(toHsvColor(i, 1, 3 / 4f));
        }
        // Gray ramp at zero saturation with value stepping by 0.1. The float accumulation decides
        // whether the last step reaches exactly 1.
        for (float i = 0; i <= 1; i += 0.1f) {
            colorsList.add(toHsvColor(0, 0f, i));
        }

        colorsList.add(toHsvColor(0, 0f, 100));

        // add colors to colorList
        colorList = colorsList;

        dordetecDrawables.clear();
        dordetecPraDrawables.clear();
        tempDrawables.clear();
        dordetecDrawables.add(R.drawable.kambi_dordetec1);
        dordetecDrawables.add(R.drawable.kambi_dordetec2);
        dordetecDrawables.add(R.drawable.pulli_dordetec4);
        dordetecDrawables.add(R.drawable.pulli_dordetec5);
        dordetecDrawables.add(R.drawable.pulli_dordetec6);
        dordetecDrawables.add(R.drawable.pulli_dordetec7);
        dordetecDrawables.add(R.drawable.pulli_dordetec13);
        dordetecDrawables.add(R.drawable.pulli_dordetec29);
        dordetecDrawables.add(R.drawable.pulli_dordetec35);
        dordetecDrawables.add(R.drawable.pulli_dordetec40);


        dordetecPraDrawables.add(R.drawable.kambi_kolampra1);
        dordetecPraDrawables.add(R.drawable.kambi_kolampra2);
        dordetecPraDrawables.add(R.drawable.pulli_kolllampra4);
        dordetecPraDrawables.add(R.drawable.pulli_kolllampra5);
        dordetecPraDrawables.add(R.drawable.pulli_kolllampra6);
        dordetecPraDrawables.add(R.drawable.pulli_kolllampra7);
        dordetecPraDrawables.add(R.drawable.pulli_kolllampra13);
        dordetecPraDrawables.add(R.drawable.pulli_kolllampra29);
        dordetecPraDrawables.add(R.drawable.pulli_kolllampra35);
        dordetecPraDrawables.add(R.drawable.pulli_kolllampra40);


        tempDrawables.add(R.drawable.temp1);
        tempDrawables.add(R.drawable.temp2);
        tempDrawables.add(R.drawable.temp3);
        tempDrawables.add(R.drawable.temp4);
        tempDrawables.add(R.drawable.temp5);
        tempDrawables.add(R.drawable.temp6);
        tempDrawables.add(R.drawable.temp7);
        tempDrawables.add(R.drawable.temp8);
        tempDrawables.add(R.drawable.temp9);
        tempDrawables.add(R.drawable.temp10);


        closeClearText.setOnClickListener(new PaintToolClickListener(PaintActivity.this, 2));

        fab.setOnClickListener(new PaintToolClickListener(PaintActivity.this, 3));


        // Sorts by the packed int. With alpha fixed at 255 all values are negative, so the order
        // runs from black (0xFF000000) up to white (0xFFFFFFFF, which is -1).
        Collections.sort(colorList);

        // The loop walks a snapshot array, so a value present three times is visited three times.
        // The first two visits each remove its last copy, and the third finds index equal to
        // lastIndex. Because the list is sorted, removing later copies keeps the order.
        for (Object colorValue : colorList.toArray()) {
            int index = colorList.indexOf(colorValue); // get index of current value
            int lastIndex = colorList.lastIndexOf(colorValue); // get index of last value
            if (index != lastIndex) {
                colorList.remove(colorList.lastIndexOf(colorValue));
            }
        }

        if (colorList.size() > 0) {
            for (int i = 0; i < colorList.size(); i++) {

                // Each swatch is a 50-by-50 pixel container with 5-pixel margins and weight 1,
                // holding an ImageView that fills it.
                swatchContainer = new LinearLayout(PaintActivity.this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 50);
                layoutParams.setMargins(5, 5, 5, 5);
                layoutParams.weight = 1f;
                swatchContainer.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                swatchView = new ImageView(PaintActivity.this);
                swatchView.setLayoutParams(imageViewParams);

                int colorBorder = colorList.get(i);
                int colorFill = colorList.get(i);

                // The border and fill share one color, and the large corner radius rounds the
                // rectangle fully at this size.
                gd = new GradientDrawable();
                gd.setColor(colorFill);
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setStroke(stroke, colorBorder);
                gd.setCornerRadius(1000f);
                gd.setGradientCenter(0f, 0.5f);
                gd.setBounds(4, 4, 4, 4);

                LayerDrawable drawable = new LayerDrawable(new Drawable[]{this.gd});
                swatchView.setImageDrawable(drawable);
                // The tag holds the swatch's index into colorList, and hashMapSwatch maps the same
                // index to the view, so the order of colorList must not change after this loop.
                swatchView.setTag(i);
                hashMapSwatch.put(i, swatchView);
                swatchContainer.addView(swatchView);
                colorsLayout.addView(swatchContainer);

                // set click event listener to color swatch view
                swatchView.setOnClickListener(new PaintToolClickListener(PaintActivity.this, 4));
            }
        }


        // This always reads 5 here, because the preference was overwritten above, so the seek bar
        // and its label start at 5.
        int savedBrushSize = prefs.getInt(getApplicationContext(), "brushsize");
        brushSizeTextView.setText("" + savedBrushSize);
        brushSizeSeekBar.setProgress(savedBrushSize);

        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeChangeListener(PaintActivity.this, brushSizeTextView));

        saveIcon.setOnClickListener(new PaintToolClickListener(PaintActivity.this, 5));

        // Both buttons share the seek bar and its label and differ only by mode, 0 or 1.
        downloadButton.setOnClickListener(new ClickDispatcher(PaintActivity.this, brushSizeSeekBar, brushSizeTextView, 0));
        printButton.setOnClickListener(new ClickDispatcher(PaintActivity.this, brushSizeSeekBar, brushSizeTextView, 1));

        prevButton.setOnClickListener(new PaintToolClickListener(PaintActivity.this, 0));

    }


    @Override
    public final void onDestroy() {

        // Ad objects are destroyed before super.onDestroy. The null checks cover runs where no ads
        // were created.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.paint_menu, menu);

        return true;
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_undo) {
            // Undo moves the newest stroke onto redoStrokes, so a later redo can restore it in
            // reverse order. With no strokes left, it shows either the toast or demoText,
            // depending on undoToastFlag.
            ArrayList strokes = PaintView.strokes;
            System.out.println("get value  " + strokes.size());
            if (strokes.size() > 0) {
                PaintView.redoStrokes.add((Stroke) strokes.remove(strokes.size() - 1));
            } else if (undoToastFlag == 1) {
                Toast.makeText(paintView.context,
                        "\u0ba4\u0baf\u0bb5\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b95\u0bcb\u0bb2\u0baa\u0bcd\u0baa\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0bb5\u0bb0\u0bc8\u0baf\u0bb5\u0bc1\u0bae\u0bcd",
                        Toast.LENGTH_SHORT).show();
            } else {
                demoText.setVisibility(View.VISIBLE);
            }
            // After either list changes, the view is invalidated and the canvas is rebuilt from
            // the display metrics so that it reflects the remaining strokes.
            paintView.invalidate();
            paintView.initCanvas(displayMetrics);
            return true;
        } else if (id == R.id.action_redo) {
            ArrayList redoStrokes = PaintView.redoStrokes;
            if (redoStrokes.size() > 0) {
                // Redo moves the most recently undone stroke back onto strokes and hides demoText,
                // since the drawing is no longer empty.
                PaintView.strokes.add((Stroke) redoStrokes.remove(redoStrokes.size() - 1));
                demoText.setVisibility(View.GONE);
            }
            paintView.invalidate();
            paintView.initCanvas(displayMetrics);
            return true;
        } else if (id == R.id.action_save) {
            // The save and share dialog opens only when there is at least one stroke. Its save and
            // share buttons use screenshot listener modes 0 and 1, and an empty canvas gets a
            // toast instead.
            if (PaintView.strokes.size() > 0) {
                Dialog dialog = new Dialog(PaintActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.brushsize);
                Button shareButton = dialog.findViewById(R.id.draw_share);
                Button saveButton = dialog.findViewById(R.id.draw_save);
                saveButton.setOnClickListener(new ScreenshotClickListener(PaintActivity.this, dialog, 0));
                shareButton.setOnClickListener(new ScreenshotClickListener(PaintActivity.this, dialog, 1));
                dialog.show();

            } else {
                Toast.makeText(this,
                        "\u0bae\u0bc1\u0ba4\u0bb2\u0bbf\u0bb2\u0bcd \u0b95\u0bcb\u0bb2\u0baa\u0bcd\u0baa\u0b9f\u0ba4\u0bcd\u0ba4\u0bc8 \u0bb5\u0bb0\u0bc8\u0baf\u0bb5\u0bc1\u0bae\u0bcd",
                        Toast.LENGTH_SHORT).show();
            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nothing is restored on resume. Defaults, palette and listeners are set up only in onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
