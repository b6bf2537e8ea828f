/*
 * Drives the design viewer opened from the home screen's second tile under Robolectric. It checks
 * page swipes and arrow steps, the favourite toggle against its SQLite table, image sharing
 * through an app list dialog, printing, pinch zoom and the back button's ad question. Each test
 * builds a fresh home screen with the ContentTest helpers, opens the grid and taps a cell; cell
 * positions 0, 1 and 2 open designs whose first image matches pulli1, pulli2 and pulli3. The page
 * on screen is read back through the static ImageGridAdapter.zoomImage rather than through the
 * pager's child views. Printing is caught by the PrintRecorder shadow, whose static fields carry
 * the job from the app to the test.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import static brinoria.tamil.dordetec.rangoli.designs.ContentTest.app;
import static brinoria.tamil.dordetec.rangoli.designs.ContentTest.back;
import static brinoria.tamil.dordetec.rangoli.designs.ContentTest.await;
import static brinoria.tamil.dordetec.rangoli.designs.ContentTest.cell;
import static brinoria.tamil.dordetec.rangoli.designs.ContentTest.click;
import static brinoria.tamil.dordetec.rangoli.designs.ContentTest.colour;
import static brinoria.tamil.dordetec.rangoli.designs.ContentTest.colourOf;
import static brinoria.tamil.dordetec.rangoli.designs.ContentTest.home;
import static brinoria.tamil.dordetec.rangoli.designs.ContentTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.print.PrintHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScaleGestureDetector;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.dordetec.listeners.ImageGridAdapter;
import utils.ConnectionUtils;

/** The viewer of bundled designs: pages, favourite, share, print, zoom and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentViewerTest {

    /** The dotted-kolam tile's grid, then its design at position. */
    static Viewkolam viewer(MainActivity home, int position) {
        // click() is given the class it expects the tap to start and returns that activity, so the
        // grid and then the viewer come back typed.
        Grid_view grid = click(home, home.findViewById(R.id.btn2), Grid_view.class);
        return click(grid, cell(grid, position), Viewkolam.class);
    }

    static int shown() {
        // Samples the drawable of the shared zoom image with colour(), so a page is identified by
        // its colour rather than by a resource id.
        return colour(ImageGridAdapter.zoomImage.getDrawable());
    }

    static int favourites() {
        // Opens myDB on its own connection, apart from the viewer's, and counts every row of
        // fav_table; try-with-resources closes the cursor and then the database, so counts taken
        // between clicks leave nothing open.
        try (SQLiteDatabase db = app().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
             Cursor c = db.rawQuery("select * from fav_table", null)) {
            return c.getCount();
        }
    }

    @Test
    public void pagesSwipeStepAndCount() {
        // Position 0 opens on its first page: counter "1", no previous arrow, a next arrow, and
        // the pulli1 image.
        Viewkolam viewer = viewer(home(), 0);
        assertEquals("1", viewer.countText.getText().toString());
        assertEquals(View.INVISIBLE, viewer.prevButton.getVisibility());
        assertEquals(View.VISIBLE, viewer.nextButton.getVisibility());
        assertEquals(colourOf("pulli1"), shown());

        // A drag to the left turns to the next page.
        long t = SystemClock.uptimeMillis();
        float y = viewer.viewPager.getHeight() / 2f;
        // The finger goes down at x 300, moves left in 20 px steps to 60 and lifts there: a 240 px
        // drag over 12 moves, each event stamped 20 ms after the last so the pager sees time pass.
        viewer.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x >= 60; x -= 20) {
            viewer.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        viewer.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_UP, 60, y, 0));
        // Sixty 16 ms frames, about 960 ms, let the pager's scroller run; computeScroll is called
        // by hand because no real frames are drawn.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            viewer.viewPager.computeScroll();
        }
        // After settling, the pager is on item 1, and the counter, the previous arrow and the
        // shown image all follow it.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("2", viewer.countText.getText().toString());
        assertEquals(View.VISIBLE, viewer.prevButton.getVisibility());
        assertEquals(colourOf("pulli2"), shown());

        // The arrows step one page; next hides on the last page.
        viewer.nextButton.performClick();
        // From page 2 the first click reaches page 3; the second, made on the last page, leaves
        // the item at 2.
        viewer.nextButton.performClick();
        assertEquals(2, viewer.viewPager.getCurrentItem());
        assertEquals("3", viewer.countText.getText().toString());
        assertEquals(View.INVISIBLE, viewer.nextButton.getVisibility());
        assertEquals(colourOf("pulli3"), shown());
        // Stepping back from the last page brings the next arrow back.
        viewer.prevButton.performClick();
        assertEquals("2", viewer.countText.getText().toString());
        assertEquals(View.VISIBLE, viewer.nextButton.getVisibility());
    }

    @Test
    public void favouriteToggleAddsAndRemovesTheRow() {
        MainActivity home = home();
        Viewkolam viewer = viewer(home, 1);
        // Position 1 is not a favourite at the start, so the button begins with the outline
        // favourite icon.
        assertEquals(colourOf("ic_favorite_border_black_24dp"), colour(viewer.downloadButton.getDrawable()));
        // One click inserts exactly one fav_table row, shows the add toast and swaps to the filled
        // icon.
        viewer.downloadButton.performClick();
        assertEquals(1, favourites());
        assertEquals("பிடித்தமானவைகளில் சேர்க்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertEquals(colourOf("ic_favorite_black_24dp"), colour(viewer.downloadButton.getDrawable()));

        // Opened again on that design, the viewer shows it marked at once; other pages are not.
        viewer = viewer(home, 1);
        assertEquals(colourOf("ic_favorite_black_24dp"), colour(viewer.downloadButton.getDrawable()));
        // The next page has no row, so the icon returns to outline; coming back and clicking again
        // deletes the only row, leaving zero, with the remove toast.
        viewer.nextButton.performClick();
        assertEquals(colourOf("ic_favorite_border_black_24dp"), colour(viewer.downloadButton.getDrawable()));
        viewer.prevButton.performClick();
        viewer.downloadButton.performClick();
        assertEquals(0, favourites());
        assertEquals("பிடித்தமானவைகளில் இருந்து நீக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertEquals(colourOf("ic_favorite_border_black_24dp"), colour(viewer.downloadButton.getDrawable()));
    }

    /** Each page change looks its favourite up and closes the cursor it opened. */
    @Test
    public void pageChangesCloseTheirFavouriteCursors() {
        Viewkolam viewer = viewer(home(), 0);
        List<Cursor> opened = new ArrayList<>();
        // Points the viewer at a second connection on the same file whose CursorFactory keeps
        // every cursor it makes, so the test can check each one after the clicks.
        viewer.favDatabase = SQLiteDatabase.openDatabase(viewer.favDatabase.getPath(), (db, driver, table, query) -> {
            Cursor c = new SQLiteCursor(driver, table, query);
            opened.add(c);
            return c;
        }, SQLiteDatabase.OPEN_READWRITE);
        viewer.nextButton.performClick();
        viewer.nextButton.performClick();
        viewer.prevButton.performClick();
        // Three page changes (next, next, prev) must give exactly three cursors, one lookup each,
        // and every one must be closed afterwards.
        assertEquals(3, opened.size());
        for (Cursor c : opened) {
            assertTrue(c.isClosed());
        }
    }

    @Test
    public void shareSendsTheDesignAsJpegToTheChosenImageApp() throws Exception {
        ContentTest.forgetFileProviderRoots();
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Send");
        ComponentName notes = new ComponentName("com.example.notes", "com.example.notes.Send");
        // Two apps accept ACTION_SEND, one for images and one for plain text; only the image one
        // should be listed.
        addShareTarget(gallery, "image/*");
        addShareTarget(notes, "text/plain");
        Viewkolam viewer = viewer(home(), 2);

        // Sharing shows the progress dialog while the image is made; half a second of looper time
        // and the two waits run until the list dialog exists and the progress dialog has gone.
        shadowOf(viewer).clickMenuItem(R.id.action_share);
        assertTrue(ConnectionUtils.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.share_list) != null);
        await(() -> !ConnectionUtils.progressDialog.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView apps = dialog.findViewById(R.id.share_list);
        // Only apps that take the image are offered.
        assertEquals(1, apps.getAdapter().getCount());
        // The row is built from the adapter with no view to reuse, and its package text names the
        // gallery.
        View row = apps.getAdapter().getView(0, null, apps);
        assertEquals("com.example.gallery", ((TextView) row.findViewById(R.id.tv_app_package_name)).getText().toString());

        apps.performItemClick(row, 0, 0);
        assertFalse(dialog.isShowing());
        Intent sent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(gallery, sent.getComponent());
        assertEquals("image/*", sent.getType());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the package's authority and share path, naming the
        // file that is read below from getExternalFilesDir("Share").
        assertEquals("content://brinoria.tamil.dordetec.rangoli.designs/share/Image-dordetec.jpg", stream.toString());
        try (InputStream in = new FileInputStream(new File(viewer.getExternalFilesDir("Share"), "Image-dordetec.jpg"))) {
            byte[] bytes = in.readAllBytes();
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the bytes really are JPEG.
            assertEquals((byte) 0xFF, bytes[0]);
            assertEquals((byte) 0xD8, bytes[1]);
            Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // JPEG is lossy, so the centre pixel is compared within a tolerance; position 2 shows
            // pulli3.
            assertClose(colourOf("pulli3"), image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
        }
    }

    static void addShareTarget(ComponentName app, String type) throws Exception {
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType(type);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    static void assertClose(int expected, int actual) {
        // Passes only if red, green and blue each differ by less than 8; alpha is ignored, and the
        // failure message is the actual colour in hex. Example: with expected red 200, an actual
        // 207 passes and 208 fails.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8 && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    /** Records what the app hands to the system's print service. */
    @Implements(PrintManager.class)
    public static class PrintRecorder {
        /**
         * Robolectric sends PrintManager.print here while the shadow is active; these statics hold
         * the last job name and adapter, and null is returned where a PrintJob would be.
         */
        static String job;
        static PrintDocumentAdapter document;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            job = printJobName;
            document = documentAdapter;
            return null;
        }
    }

    @Test
    @Config(shadows = PrintRecorder.class)
    public void printSendsTheCurrentDesignScaledToFit() {
        // The static adapter is cleared first so the check after No cannot see one left from an
        // earlier test.
        PrintRecorder.document = null;
        Viewkolam viewer = viewer(home(), 1);
        viewer.printButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // No closes the confirm dialog and nothing reaches the print service.
        confirm.findViewById(R.id.no).performClick();
        assertFalse(confirm.isShowing());
        assertNull(PrintRecorder.document);

        viewer.printButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // After Yes, the job is named kolam and the adapter's private fields are read by
        // reflection: fit scaling, and the bitmap of the design shown, pulli2 for position 1.
        assertEquals("kolam", PrintRecorder.job);
        assertEquals(PrintHelper.SCALE_MODE_FIT, (int) ReflectionHelpers.getField(PrintRecorder.document, "mFittingMode"));
        Bitmap printed = ReflectionHelpers.getField(PrintRecorder.document, "mBitmap");
        assertEquals(colourOf("pulli2"), printed.getPixel(printed.getWidth() / 2, printed.getHeight() / 2));
    }

    @Test
    public void pinchZoomsThePageWithinItsLimits() {
        Viewkolam viewer = viewer(home(), 0);
        Zoomimage page = ImageGridAdapter.zoomImage;
        // A positive viewWidth shows the page has been measured, which the scale and edge checks
        // below depend on.
        assertTrue(page.viewWidth > 0);
        // The page's own ScaleGestureDetector is fetched by reflection so its shadow can fake the
        // pinch; the down event reaching it shows touches are forwarded to the detector.
        ScaleGestureDetector detector = ReflectionHelpers.getField(page, "scaleDetector");
        ShadowScaleGestureDetector pinch = shadowOf(detector);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0);
        page.dispatchTouchEvent(down);
        assertEquals(down, pinch.getOnTouchEventMotionEvent());

        // These matrix values are the pre-zoom state that the last checks return to.
        float[] before = values(page.matrix);
        // A factor of 2 about the view's centre: onScaleBegin must accept and set mode 2, and
        // after onScale both currentScale and the matrix's x scale are doubled.
        pinch.setScaleFactor(2f);
        pinch.setFocusXY(page.viewWidth / 2f, page.viewHeight / 2f);
        assertTrue(pinch.getListener().onScaleBegin(detector));
        assertEquals(2, page.mode);
        pinch.getListener().onScale(detector);
        assertEquals(2f, page.currentScale, 0.001f);
        assertEquals(2 * before[Matrix.MSCALE_X], values(page.matrix)[Matrix.MSCALE_X], 0.001f);

        // Zoomed in, a drag pans the image but never past its edges; the pager waits for the edge.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(20, 20, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // Dragging 1900 px right would pull the image past its left edge, so the x translation is
        // held at 0 and the page reports it cannot scroll toward -1.
        page.dispatchTouchEvent(MotionEvent.obtain(20, 30, MotionEvent.ACTION_MOVE, 2000, 100, 0));
        float width = page.origWidth * page.currentScale;
        assertTrue(width > page.viewWidth);
        assertEquals(0, values(page.matrix)[Matrix.MTRANS_X], 0.5f);
        assertFalse(page.canScrollHorizontally(-1));
        // A far left drag clamps the other way: translation equals viewWidth minus the scaled
        // width, e.g. -400 for a 400 px view showing an 800 px image; then only the right end is
        // at its limit.
        page.dispatchTouchEvent(MotionEvent.obtain(20, 40, MotionEvent.ACTION_MOVE, -4000, 100, 0));
        assertEquals(page.viewWidth - width, values(page.matrix)[Matrix.MTRANS_X], 0.5f);
        assertTrue(page.canScrollHorizontally(-1));
        assertFalse(page.canScrollHorizontally(1));
        page.dispatchTouchEvent(MotionEvent.obtain(20, 50, MotionEvent.ACTION_UP, -4000, 100, 0));

        // Past the largest zoom the scale stops at maxScale; below fit it stops at minScale.
        pinch.setScaleFactor(10f);
        // A factor of 10 overshoots and is cut to maxScale; 0.01 is cut to minScale, which returns
        // the matrix to its pre-zoom scale and offset.
        pinch.getListener().onScale(detector);
        assertEquals(page.maxScale, page.currentScale, 0.001f);
        pinch.setScaleFactor(0.01f);
        pinch.getListener().onScale(detector);
        assertEquals(page.minScale, page.currentScale, 0.001f);
        assertEquals(before[Matrix.MSCALE_X], values(page.matrix)[Matrix.MSCALE_X], 0.001f);
        assertEquals(before[Matrix.MTRANS_X], values(page.matrix)[Matrix.MTRANS_X], 0.5f);
    }

    static float[] values(Matrix matrix) {
        // getValues fills nine floats in row-major order, which the MSCALE_X and MTRANS_X indexes
        // pick from.
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    @Test
    public void backAsksFirstWhenTheExitAdIsReadyAndClosesAfterIt() {
        MainActivity home = home();
        // continsads is set to 3 before the viewer opens, and with that setting the viewer's
        // interstitial is ready.
        prefs().edit().putInt("continsads", 3).commit();
        Viewkolam viewer = viewer(home, 0);
        assertTrue(viewer.interstitialAd.isReady());

        // With the ad ready, back asks first; No closes the question and the viewer stays open.
        back(viewer);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("இந்த பகுதியிலிருந்து வெளியேற வேண்டுமா?", ((TextView) exit.findViewById(R.id.content_txt)).getText().toString());
        exit.findViewById(R.id.nobut).performClick();
        assertFalse(exit.isShowing());
        assertFalse(viewer.isFinishing());

        back(viewer);
        // Yes finishes the viewer and starts no other screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbut).performClick();
        assertTrue(viewer.isFinishing());
        assertNull(shadowOf(viewer).getNextStartedActivity());

        // With no ad ready, back closes at once.
        viewer = viewer(home, 0);
        // The check allows both a null interstitial and one that is not loaded.
        assertFalse(viewer.interstitialAd != null && viewer.interstitialAd.isReady());
        back(viewer);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void imageReferenceCleanupThreadEndsWhenInterrupted() throws Exception {
        // The runnable runs on a daemon thread so it cannot keep the test JVM alive if it kept
        // going; join waits at most 2000 ms, after which the thread must be dead.
        Thread cleanup = new Thread(new androidx.activity.DeferredAction(new engine.ActiveResourceTracker(), 12));
        cleanup.setDaemon(true);
        cleanup.start();
        cleanup.interrupt();
        cleanup.join(2000);
        assertFalse(cleanup.isAlive());
    }
}
