/*
 * Drives PaintActivity under Robolectric with native graphics: drawing by touch, brush and
 * background colours from the palette, undo and redo, clear, the demo dot templates, save, share
 * and leaving the screen. Strokes live in static lists on PaintView, so clean() empties them
 * before each test. open() writes the prefs the home tile would set, builds the screen and runs
 * 100 ms of its posted work. Drawing results are read back by rendering saveLayout into a bitmap.
 * Save and share run on worker threads, which waitFor covers by sleeping in real time and then
 * idling the looper.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dordetec.listeners.ClickDispatcher;
import app.dordetec.listeners.Stroke;
import display.AdSession;
import metrics.MetricsRecorder;
import model.MessageData;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintTest {
    /**
     * Toast shown when save or clear is requested before anything has been drawn.
     */
    static final String DRAW_FIRST = "முதலில் கோலப்படத்தை வரையவும்";

    @Before
    public void clean() throws Exception {
        ContentTest.forgetFileProviderRoots();
        // Both lists are static and would otherwise keep strokes from earlier tests.
        PaintView.strokes.clear();
        PaintView.redoStrokes.clear();
    }

    /** The home tile's pref, then the screen from its start. */
    private PaintActivity open(int adCount) {
        // commit() stores the title and the continsads count before the screen is built. The
        // exit-ad test uses 3 and expects a ready interstitial; the others use 0.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putString("tooltitle", "பயிற்சி").putInt("continsads", adCount).commit();
        PaintActivity a = Robolectric.buildActivity(PaintActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        // Advances the main looper's clock by 100 ms, which runs delayed tasks that fall due in
        // that time and not just those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * All events share one down time; the middle move gives the path a point halfway between the
     * two ends.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    private static void line(PaintActivity a) {
        // A horizontal line at y=100 from x=40 to x=160, so (100,100) lies on it and (100,120)
        // lies clear of a 5-wide brush.
        drag(a.findViewById(R.id.paintView), 40, 100, 160, 100);
    }

    /** What save and share capture: the sav_ly region. */
    private static Bitmap capture(PaintActivity a) {
        // The bitmap matches saveLayout's size, and draw() renders the view with all its children.
        Bitmap b = Bitmap.createBitmap(a.saveLayout.getWidth(), a.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        a.saveLayout.draw(new Canvas(b));
        return b;
    }

    private static int pixel(PaintActivity a, int x, int y) {
        return capture(a).getPixel(x, y);
    }

    /** A JPEG pixel of the red brush. */
    private static boolean red(int p) {
        // Loose thresholds absorb JPEG colour drift: red above 200, green and blue below 60.
        return Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60;
    }

    private static void menu(PaintActivity a, int id) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static ImageView swatch(PaintActivity a, int i) {
        // Each palette entry is a LinearLayout whose first child is the swatch image.
        return (ImageView) ((LinearLayout) ((LinearLayout) a.findViewById(R.id.colors_ly)).getChildAt(i)).getChildAt(0);
    }

    private static int layers(ImageView v) {
        // A checked swatch has 2 layers (its colour plus the check mark); an unchecked swatch has
        // 1.
        return ((LayerDrawable) v.getDrawable()).getNumberOfLayers();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    /** Waits (real time) for a worker thread of the screen while running what it posts. */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 600 passes of a 50 ms real sleep followed by 100 ms of looper time, about 30 s of
        // real time before the assert fails.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void opensWithTitlePaletteAndBrushSize() {
        PaintActivity a = open(0);
        assertEquals("பயிற்சி", a.getSupportActionBar().getTitle().toString());
        // The palette is filled in code when the screen is set up, with more than 100 swatches.
        assertTrue(((LinearLayout) a.findViewById(R.id.colors_ly)).getChildCount() > 100);
        assertEquals("5", ((TextView) a.findViewById(R.id.seeksize)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.demo_txt).getVisibility());
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.ads_lay)).getChildCount());
    }

    @Test
    public void fingerDrawsStrokeInBrushColour() {
        PaintActivity a = open(0);
        // Before any drawing, the canvas centre is white.
        assertEquals(Color.WHITE, pixel(a, 100, 100));
        line(a);
        assertEquals(1, PaintView.strokes.size());
        Stroke s = PaintView.strokes.get(0);
        // The default brush is red with width 5, matching the "5" shown in seeksize.
        assertEquals(Color.RED, s.color);
        assertEquals(5, s.width);
        assertEquals(View.GONE, a.findViewById(R.id.demo_txt).getVisibility());
        assertEquals(Color.RED, pixel(a, 100, 100));
        // Twenty units below the line is still white, since the stroke is only 5 wide.
        assertEquals(Color.WHITE, pixel(a, 100, 120));
    }

    @Test
    public void brushColourChecksSwatchTintsButtonAndSizeAppliesToNewStrokes() {
        PaintActivity a = open(0);
        // downloadButton opens the palette in brush mode, which shows both the close row and the
        // size bar.
        a.downloadButton.performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.closely).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.brush_size).getVisibility());
        swatch(a, 10).performClick();
        int c10 = a.colorList.get(10);
        assertEquals(2, layers(swatch(a, 10)));
        // The button is tinted with the chosen colour using SRC_ATOP.
        assertEquals(new PorterDuffColorFilter(c10, PorterDuff.Mode.SRC_ATOP), a.downloadButton.getColorFilter());
        swatch(a, 20).performClick();
        // Choosing swatch 20 moves the check mark off swatch 10.
        assertEquals(1, layers(swatch(a, 10)));
        assertEquals(2, layers(swatch(a, 20)));
        // the check mark shows on the swatch: its centre is not the swatch colour
        Bitmap b = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        swatch(a, 20).draw(new Canvas(b));
        // The centre pixel differs from the swatch colour because the check mark covers it; a
        // pixel near the top edge shows the plain colour.
        assertNotEquals((int) a.colorList.get(20), b.getPixel(25, 25));
        assertEquals((int) a.colorList.get(20), b.getPixel(25, 8));

        SeekBar bar = a.findViewById(R.id.brush_size);
        long t = SystemClock.uptimeMillis();
        // A tap in the middle of the bar sets a size above the default 5, so the new width can be
        // told apart.
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        int size = bar.getProgress();
        assertTrue(size > 5);
        assertEquals("" + size, ((TextView) a.findViewById(R.id.seeksize)).getText().toString());
        line(a);
        // The size and colour apply to the stroke drawn after the change.
        assertEquals(size, PaintView.strokes.get(0).width);
        assertEquals((int) a.colorList.get(20), PaintView.strokes.get(0).color);
    }

    @Test
    public void backgroundColourFromPaletteThenClose() {
        PaintActivity a = open(0);
        // printButton opens the same palette for the background colour, with the size bar hidden.
        a.printButton.performClick();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.brush_size).getVisibility());
        swatch(a, 30).performClick();
        int c = a.colorList.get(30);
        assertEquals(2, layers(swatch(a, 30)));
        assertEquals(1, layers(swatch(a, a.colorList.size() - 1)));
        // With nothing drawn, the background colour shows directly at (100,100).
        assertEquals(c, pixel(a, 100, 100));
        assertEquals(new PorterDuffColorFilter(c, PorterDuff.Mode.SRC_ATOP), a.printButton.getColorFilter());
        a.findViewById(R.id.close_clear).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.closely).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.closely_head).getVisibility());
    }

    @Test
    public void undoRedo() {
        PaintActivity a = open(0);
        line(a);
        // The first undo removes the only stroke. A second undo with nothing left brings back
        // demo_txt but does not empty the redo list, so the redo below restores one stroke.
        menu(a, R.id.action_undo);
        assertEquals(0, PaintView.strokes.size());
        assertEquals(Color.WHITE, pixel(a, 100, 100));
        menu(a, R.id.action_undo);
        assertEquals(View.VISIBLE, a.findViewById(R.id.demo_txt).getVisibility());
        menu(a, R.id.action_redo);
        assertEquals(1, PaintView.strokes.size());
        assertEquals(View.GONE, a.findViewById(R.id.demo_txt).getVisibility());
        assertEquals(Color.RED, pixel(a, 100, 100));
    }

    @Test
    public void clearAsksFirstAndNeedsADrawing() {
        PaintActivity a = open(0);
        // saveIcon is the clear action here: with no strokes it toasts DRAW_FIRST, and with
        // strokes it opens a confirm box where no keeps the drawing.
        a.saveIcon.performClick();
        assertEquals(DRAW_FIRST, ShadowToast.getTextOfLatestToast());
        line(a);
        a.saveIcon.performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("படத்தை அழிக்க விரும்புகிறீர்களா?", ((TextView) box.findViewById(R.id.yes1)).getText().toString());
        click(box, R.id.no);
        assertEquals(1, PaintView.strokes.size());
        a.saveIcon.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        assertEquals(0, PaintView.strokes.size());
        assertEquals(Color.WHITE, pixel(a, 100, 100));
    }

    @Test
    public void demoDesignGivesDotTemplateAndPreviewAgain() {
        // Opening the screen twice still leaves 10 templates, so the static dordetecPraDrawables
        // list is not doubled by a second open.
        open(0);
        PaintActivity a = open(0);
        assertEquals(10, PaintActivity.dordetecPraDrawables.size());
        int height = a.saveLayout.getHeight();
        a.fab.performClick();
        GridView grid = a.demoDialog.findViewById(R.id.demo_grid);
        assertEquals(10, grid.getCount());
        // Picks the third template, at position 2.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        idle();
        assertFalse(a.demoDialog.isShowing());
        assertTrue(a.previewDialog.isShowing());
        assertNotNull(((ImageView) a.previewDialog.findViewById(R.id.backdrop1)).getDrawable());
        // set_preview swaps prevLayout in for printLayout and sets the template as paintView's
        // background.
        click(a.previewDialog, R.id.set_preview);
        assertEquals(View.VISIBLE, a.prevLayout.getVisibility());
        assertEquals(View.GONE, a.printLayout.getVisibility());
        assertNotNull(PaintActivity.paintView.getBackground());
        // the palette's header lies over the canvas, which keeps its size
        assertEquals(height, a.saveLayout.getHeight());
        // the dot grid of temp3: white between the dots, dark on a dot
        Bitmap b = capture(a);
        boolean dark = false, white = false;
        // Samples every second pixel: a dark sample (red below 100) is a dot, and a pure white
        // sample lies between dots.
        for (int x = 0; x < b.getWidth(); x += 2) {
            for (int y = 0; y < b.getHeight(); y += 2) {
                dark |= Color.red(b.getPixel(x, y)) < 100;
                white |= b.getPixel(x, y) == Color.WHITE;
            }
        }
        assertTrue(dark && white);
        // Undo with no strokes on a template gives a different toast from DRAW_FIRST.
        menu(a, R.id.action_undo);
        assertEquals("தயவு செய்து கோலப்படத்தை வரையவும்", ShadowToast.getTextOfLatestToast());
        line(a);
        // prevButton reopens the preview, and setting it again keeps the stroke already drawn.
        a.prevButton.performClick();
        assertTrue(a.previewDialog.isShowing());
        click(a.previewDialog, R.id.set_preview);
        assertEquals(1, PaintView.strokes.size());
    }

    @Test
    public void saveClosesPreviewConfirmsAndWritesJpeg() throws Exception {
        PaintActivity a = open(0);
        menu(a, R.id.action_save);
        assertEquals(DRAW_FIRST, ShadowToast.getTextOfLatestToast());
        line(a);
        menu(a, R.id.action_save);
        // draw_save shows a preview of the drawing, which closes on its own; the confirm box then
        // follows.
        click(ShadowDialog.getLatestDialog(), R.id.draw_save);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) preview.findViewById(R.id.backdrop)).getDrawable());
        waitFor(() -> !preview.isShowing());
        Dialog box = ShadowDialog.getLatestDialog();
        click(box, R.id.yes);
        // The JPEG is written on a worker thread; the closing progress dialog marks its end.
        waitFor(() -> !a.progressDialog.isShowing());
        assertEquals("படம் சேமிக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        File[] saved = a.getExternalFilesDir("Downloads").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Image-dordetec-save-\\d+\\.jpg"));
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved[0].toPath());
        int p = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(100, 100);
        assertTrue(red(p));
        // the saved-designs grid (category 0) lists it
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().putInt("cat_id", 0).commit();
        Grid_view grid = Robolectric.buildActivity(Grid_view.class).setup().get();
        assertEquals(saved[0].getPath(), grid.imagePaths.get(0));
    }

    @Test
    public void failedSaveSaysNothingSaved() throws Exception {
        PaintActivity a = open(0);
        // a plain file where the Downloads folder should be: the JPEG can't be written
        new File(a.getExternalFilesDir(null), "Downloads").createNewFile();
        line(a);
        menu(a, R.id.action_save);
        click(ShadowDialog.getLatestDialog(), R.id.draw_save);
        // Here the preview is cancelled by hand instead of waiting for it to close on its own.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        click(ShadowDialog.getLatestDialog(), R.id.yes);
        waitFor(() -> !a.progressDialog.isShowing());
        // Only checks that the success toast is not the latest one.
        assertNotEquals("படம் சேமிக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
    }

    /** ClickDispatcher's other kind: an in-app message without a link is dismissed by its click. */
    @Test
    public void inAppMessageWithoutLinkIsDismissedByItsClick() {
        PaintActivity a = open(0);
        AdSession session = new AdSession();
        session.inAppMessage = new Object();
        session.callbacks = new MetricsRecorder();
        new ClickDispatcher(session, new MessageData(), a, 2).onClick(null);
        assertNull(session.inAppMessage);
        assertNull(session.callbacks);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shareSendsJpegThroughFileProviderToChosenApp() throws Exception {
        PaintActivity a = open(0);
        // One app accepting ACTION_SEND for text/plain is registered, and it is the only entry the
        // share list shows.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/plain");
        ComponentName app = new ComponentName("com.example.chat", "com.example.chat.Send");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(app, filter);
        line(a);
        menu(a, R.id.action_save);
        click(ShadowDialog.getLatestDialog(), R.id.draw_share);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.share_list);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(app, sent.getComponent());
        assertEquals("image/*", sent.getType());
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://brinoria.tamil.dordetec.rangoli.designs/share/Image-dordetec-share.jpg", uri.toString());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening the URI through the content resolver shows the FileProvider serves the written
        // JPEG.
        assertTrue(red(android.graphics.BitmapFactory.decodeStream(a.getContentResolver().openInputStream(uri)).getPixel(100, 100)));
    }

    @Test
    public void leaveWithoutReadyAdResetsAndFinishes() {
        PaintActivity a = open(0);
        line(a);
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The toolbar's ImageButton children include its navigation button, and clicking it leaves
        // the screen. With no ready ad (count 0), the screen finishes and the strokes are cleared.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(a.isFinishing());
        assertEquals(0, PaintView.strokes.size());
    }

    @Test
    public void leaveShowsExitAdWhenReady() {
        PaintActivity a = open(3);
        // With continsads at 3, the interstitial is ready as soon as the screen opens.
        assertTrue(a.interstitialAd.isReady());
        line(a);
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?", ((TextView) exit.findViewById(R.id.content_txt)).getText().toString());
        // nobut keeps the screen open; yesbut finishes it, clears the strokes and resets
        // backgroundcolor to -1.
        click(exit, R.id.nobut);
        assertFalse(a.isFinishing());
        a.onBackPressed();
        click(ShadowDialog.getLatestDialog(), R.id.yesbut);
        assertTrue(a.isFinishing());
        assertEquals(0, PaintView.strokes.size());
        assertEquals(-1, a.prefs.getInt(a, "backgroundcolor"));
    }
}
