/*
 * Runs the app's online screens under Robolectric against a KolamServer that each test starts on a
 * free port. The server's address reaches the app through the "kolangal.server" system property.
 * Each test seeds designs with multipart uploads, opens a screen by clicking a home tile, and then
 * drives paging, retry, upload, crop, download, share or print. Between steps it alternates
 * real-time sleeps with main-looper idling until the loads finish. Failures are forced by clearing
 * the active network or pointing the property at a port where nothing listens; the real address is
 * then put back for the retry. The progress dialog in ConnectionUtils and the adapters' isLoading
 * flags are statics that the waits read across screens.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.ContentHandler;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import kolam.KolamServer;
import multipart.MultipartRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dordetec.listeners.DordetecAdapter;
import app.dordetec.listeners.DordetecGridAdapter;
import app.dordetec.listeners.DordetecItem;
import app.dordetec.listeners.ImageGridAdapter;
import brinoria.tamil.dordetec.rangoli.designs.crop_image.CropImageActivity;
import brinoria.tamil.dordetec.rangoli.designs.crop_image.CropOverlayView;
import crop.CropMode;
import crop.CropOptions;
import utils.ConnectionUtils;
import crop.CropActivityResult;

/** Trending, user uploads, upload with crop and the viewer of server designs, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineTest {
    /**
     * Palette for seeded designs: design i gets COLOURS[i % 6], so design 12 gets COLOURS[0] (red)
     * and design 2 gets COLOURS[2] (blue).
     */
    static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA};
    /**
     * One fresh folder per test holds both the server's storage and the generated JPEGs, so no
     * files carry over between tests.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Assigned in startServer and stopped in stopServer, so each test talks to its own server on
     * its own port.
     */
    HttpServer server;

    static {
        // As on Android, URL.getContent() hands back the body's stream whatever its type (the viewer
        // reads server images so); the JVM's own handlers would make image/jpeg an ImageProducer.
        try {
            // The JVM allows this factory to be set only once per process and throws an Error on a
            // second call, which the catch below absorbs. The factory returns the same
            // stream-handing handler for every content type.
            URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier sandbox of this run
        }
    }

    @Before
    public void startServer() throws Exception {
        ContentTest.forgetFileProviderRoots();
        // Port 0 lets the OS choose a free port; the port actually bound is read back from the
        // server's address on the next line.
        server = KolamServer.start(0, folder.newFolder("server"));
        // Must be set before any screen loads, because the tests change this same property later
        // to make requests fail and the app follows it.
        System.setProperty("kolangal.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // commit() writes synchronously, so both prefs are stored before MainActivity is built in
        // fromHome.
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putInt("privacy", 1).putInt("DB_MOVE1", 1).commit();
    }

    @After
    public void stopServer() {
        // Cleared so that a later test cannot pick up this test's port, which is dead once the
        // server stops.
        System.clearProperty("kolangal.server");
        server.stop(0);
    }

    /** Uploads designs 1..n as the app does, each a JPEG of its own colour. */
    void seed(int n) throws Exception {
        // The asserts expect the server to give these designs ids 1..n in upload order, so the
        // loop starts at 1 rather than 0.
        for (int i = 1; i <= n; i++) {
            MultipartRequest upload = new MultipartRequest(null);
            upload.addPart("action", "insert_kolangal");
            upload.addPart("user_name", "பெயர் " + i);
            upload.addPart("user_address", "ஊர் " + i);
            upload.addPart("kolangal_description", "குறிப்பு");
            // Each image is a 40x30 block of a single colour; the tests only compare pixels near
            // the centre, so JPEG softening at the edges has no effect.
            upload.addFile(jpeg("seed" + i + ".jpg", COLOURS[i % COLOURS.length], 40, 30));
            // Checking the reply here makes a seeding failure stop the test at once instead of
            // surfacing later as a wrong list.
            assertTrue(upload.execute().contains("success"));
        }
    }

    /**
     * Writes a solid bitmap as a JPEG at quality 100, which keeps the colour within near()'s
     * tolerance of 16 per channel. A second call with the same name overwrites the file.
     */
    File jpeg(String name, int colour, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * Each pass runs 10 ms of main-looper time and then sleeps 10 ms of real time, for up to 3000
     * passes (at least 30 s). The network work runs on real threads, while its results are posted
     * to the looper, so both steps are needed.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Clicks a home tile and builds the screen it starts. */
    static <T extends Activity> T fromHome(int tile, Class<T> screen) {
        // setup() runs create, start and resume; the idle then flushes work posted during startup,
        // so the tile's click handler sees a fully started screen.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(tile).performClick();
        return start(home, screen);
    }

    /**
     * getNextStartedActivity consumes the intent, so each started screen can be taken only once.
     * The screen is built with that same intent so that its extras reach it.
     */
    static <T extends Activity> T start(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Scrolls the list to its end, page after page, until the server had no more. */
    static void scrollToEnd(RecyclerView list, BooleanSupplier ended) throws InterruptedException {
        // Each pass, up to 10 pages, scrolls to the last row, which is what makes this grid and
        // this list ask for the next page. It then lays out so the row is bound and waits for the
        // reply.
        for (int i = 0; i < 10 && !ended.getAsBoolean(); i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            layout(list);
            waitFor(OnlineTest::loaded);
        }
        assertTrue(ended.getAsBoolean());
    }

    /**
     * After the posted work is idled, the view is re-measured and laid out at its current bounds.
     * This gives the scrolled-to rows view holders, which findViewHolderForAdapterPosition needs.
     */
    static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** The loading dialog is gone: the page's reply has been handled. */
    static boolean loaded() {
        // A null dialog counts as loaded, which covers a screen that never showed one. The field
        // is static, so it reflects whichever request showed the dialog last.
        return ConnectionUtils.progressDialog == null || !ConnectionUtils.progressDialog.isShowing();
    }

    /**
     * Returns the network that was active so that online() can restore that same object; with null
     * set, the app sees no connection.
     */
    static NetworkInfo offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        return network;
    }

    static void online(NetworkInfo network) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /**
     * Each item is cast to DordetecItem, so a list holding any other type throws a
     * ClassCastException.
     */
    static List<Integer> ids(List<?> items) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : items) {
            ids.add(((DordetecItem) item).id);
        }
        return ids;
    }

    static Bitmap decode(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Returns 0 (transparent black) while no bitmap is set. No colour in COLOURS is near black, so
     * callers keep polling until the image has loaded.
     */
    static int centre(ImageView image) {
        Drawable d = image == null ? null : image.getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Each RGB channel must differ by less than 16, and alpha is ignored; a decoded JPEG red of
     * (250, 4, 2), for example, is near Color.RED.
     */
    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 16 && Math.abs(Color.green(a) - Color.green(b)) < 16
                && Math.abs(Color.blue(a) - Color.blue(b)) < 16;
    }

    @Test
    public void trendingTileShowsServerDesignsNewestFirstAndPagesToFailed() throws Exception {
        seed(12);
        Grid_view grid = fromHome(R.id.btn11, Grid_view.class);
        // The first page holds 10 designs (the retry test checks exactly 10), so a count of at
        // least 10 means page one has arrived.
        waitFor(() -> grid.adapter != null && grid.adapter.getItemCount() >= 10);
        // Twelve items means 10 from page one plus 2 from page two. Together with the static
        // isLoading flag staying set, this is taken as paging having stopped once the server had
        // nothing more.
        scrollToEnd(grid.gridView, () -> DordetecGridAdapter.isLoading && grid.dordetecItems.size() == 12);
        // The trending grid lists the newest design first.
        assertEquals(List.of(12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1), ids(grid.dordetecItems));
        // This toast is left by the final request, the one that found no more designs.
        assertEquals("கோலங்கள் எதுவுமில்லை", ShadowToast.getTextOfLatestToast());

        grid.gridView.scrollToPosition(0);
        layout(grid.gridView);
        ImageView thumb = grid.gridView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.grid_img);
        // Row 0 is design 12, so its thumbnail centre should be COLOURS[12 % 6] = COLOURS[0]; the
        // wait allows for the image loading asynchronously.
        waitFor(() -> near(centre(thumb), COLOURS[12 % COLOURS.length]));
    }

    /** Offline paging and a failed load show their message; retry then loads page 0 once, not on top of the old rows. */
    @Test
    public void trendingOfflineAndFailureShowMessageAndRetryReloadsOnce() throws Exception {
        seed(12);
        Grid_view grid = fromHome(R.id.btn11, Grid_view.class);
        // Exactly 10 means only page one has loaded and no second page has been requested yet.
        waitFor(() -> grid.adapter != null && grid.dordetecItems.size() == 10);

        // With no network, scrolling to row 9 (the last) asks for the next page. The grid hides
        // and shows the offline text and the retry button at once, with no request made.
        NetworkInfo network = offline();
        grid.gridView.scrollToPosition(9);
        layout(grid.gridView);
        assertEquals(View.GONE, grid.gridView.getVisibility());
        assertEquals("இணைய இணைப்பை சரிபார்க்கவும்", grid.no_data.getText().toString());
        assertEquals(View.VISIBLE, grid.retryBtn.getVisibility());

        // Nothing listens on loopback port 1, so the connection is refused and the load fails with
        // the error text rather than the offline text.
        online(network);
        String url = System.getProperty("kolangal.server");
        System.setProperty("kolangal.server", "http://127.0.0.1:1");
        grid.retryBtn.performClick();
        waitFor(OnlineTest::loaded);
        assertEquals("ஏதோ தவறு ஏற்பட்டுள்ளது. மீண்டும் முயற்சிக்கவும்", grid.no_data.getText().toString());
        assertEquals(View.VISIBLE, grid.retryBtn.getVisibility());

        // With the real server back, the retry reloads from page 0. The count must be exactly 10,
        // not 20, which shows the old rows were replaced rather than appended to.
        System.setProperty("kolangal.server", url);
        grid.retryBtn.performClick();
        waitFor(() -> loaded() && grid.adapter.getItemCount() == 10);
        assertEquals(List.of(12, 11, 10, 9, 8, 7, 6, 5, 4, 3), ids(grid.dordetecItems));
        assertEquals(View.VISIBLE, grid.gridView.getVisibility());
    }

    @Test
    public void userUploadsTilePagesListRowsOpenViewerAndButtonOpensUpload() throws Exception {
        seed(12);
        UserActivity users = fromHome(R.id.btn12, UserActivity.class);
        waitFor(() -> users.adapter != null && users.kolams.size() >= 10);
        scrollToEnd(users.recyclerView, () -> DordetecAdapter.isLoading && users.kolams.size() == 12);
        // The user-uploads list is oldest first, the reverse of the trending grid.
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), ids(users.kolams));

        // Row 11 is design 12, whose name, place and thumbnail colour (COLOURS[0]) all came from
        // seed.
        users.recyclerView.scrollToPosition(11);
        layout(users.recyclerView);
        View row = users.recyclerView.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("பெயர் 12", ((TextView) row.findViewById(R.id.usli_name)).getText().toString());
        assertEquals("ஊர் 12", ((TextView) row.findViewById(R.id.usli_place)).getText().toString());
        ImageView thumb = row.findViewById(R.id.list_img);
        waitFor(() -> near(centre(thumb), COLOURS[12 % COLOURS.length]));

        row.performClick();
        Intent viewer = shadowOf(users).getNextStartedActivity();
        assertEquals(Viewkolam.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the clicked position and the whole 12-item list as extras.
        assertEquals(11, viewer.getIntExtra("positionval", -1));
        assertEquals(12, viewer.getParcelableArrayListExtra("arrayval").size());

        // The floating button starts the upload form; start() asserts that form's class.
        users.findViewById(R.id.fab).performClick();
        start(users, Uploadimage1.class);
    }

    /** No uploads yet, offline, and a failed load: each shows its message; retry reloads. */
    @Test
    public void userUploadsEmptyOfflineAndFailedShowMessageAndRetry() throws Exception {
        // No seed here, so the server is empty and the first load ends with the no-uploads text.
        UserActivity users = fromHome(R.id.btn12, UserActivity.class);
        waitFor(OnlineTest::loaded);
        assertTrue(users.nodata.getText().toString().startsWith("கோலங்கள் எதுவுமில்லை.உங்களது படங்களை"));

        NetworkInfo network = offline();
        // No wait is needed: with no network the message is set during the click itself.
        users.retryButton.performClick();
        assertEquals("இணைய இணைப்பை சரிபார்க்கவும்", users.nodata.getText().toString());
        assertEquals(View.VISIBLE, users.retryButton.getVisibility());

        online(network);
        String url = System.getProperty("kolangal.server");
        System.setProperty("kolangal.server", "http://127.0.0.1:1");
        users.retryButton.performClick();
        waitFor(OnlineTest::loaded);
        assertEquals("ஏதோ தவறு ஏற்பட்டுள்ளது. மீண்டும் முயற்சிக்கவும்", users.nodata.getText().toString());
        assertEquals(View.VISIBLE, users.retryButton.getVisibility());

        System.setProperty("kolangal.server", url);
        // Two designs are added before the last retry so the reload has rows; the list then shows
        // and the empty layout hides.
        seed(2);
        users.retryButton.performClick();
        waitFor(() -> loaded() && users.adapter != null && users.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, users.recyclerView.getVisibility());
        assertEquals(View.GONE, users.no_dataly.getVisibility());
    }

    /** The form refuses missing fields and image, picks and crops through the crop screen, posts, and the design lists. */
    @Test
    public void uploadChecksFormCropsPostsAndNewDesignLists() throws Exception {
        UserActivity users = fromHome(R.id.btn12, UserActivity.class);
        waitFor(OnlineTest::loaded);
        users.findViewById(R.id.fab).performClick();
        Uploadimage1 upload = start(users, Uploadimage1.class);

        // With every field empty, the click toasts the full list of required inputs. After the
        // three text fields are filled, only the image is reported as missing.
        upload.findViewById(R.id.upload).performClick();
        assertEquals("பெயர், ஊர்,குறிப்பு மற்றும் கோலப்புகைப்படத்தையும் உள்ளிடவும்", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.us_name)).setText("கமலா");
        ((EditText) upload.findViewById(R.id.us_place)).setText("மதுரை");
        ((EditText) upload.findViewById(R.id.us_description)).setText("பொங்கல் கோலம்");
        upload.findViewById(R.id.upload).performClick();
        assertEquals("கோலப்புகைப்படத்தையும் உள்ளிடவும்", ShadowToast.getTextOfLatestToast());

        // Tapping the image starts the crop screen for a result with request code 203.
        upload.findViewById(R.id.us_image).performClick();
        ShadowActivity.IntentForResult cropIntent = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(203, cropIntent.requestCode);
        // pick answers the crop screen's own content request with a 40x30 magenta JPEG.
        CropImageActivity crop = pick(cropIntent.intent, jpeg("picked.jpg", Color.MAGENTA, 40, 30));
        crop.findViewById(R.id.crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Hands the crop screen's result intent back to the form, as if the crop screen had
        // finished.
        shadowOf(upload).receiveResult(cropIntent.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals("உங்களது கோலப்படம் தேர்ந்தெடுக்கப்பட்டது", ShadowToast.getTextOfLatestToast());

        String url = System.getProperty("kolangal.server");
        // The refused port makes the post fail, and the upload-error toast shows.
        System.setProperty("kolangal.server", "http://127.0.0.1:1");
        upload.findViewById(R.id.upload).performClick();
        waitFor(OnlineTest::loaded);
        assertEquals("தகவல் பதிவேற்றுவதில் தவறு ஏற்பட்டுள்ளது.பின்னர் முயற்சிக்கவும்.", ShadowToast.getTextOfLatestToast());
        // An address that makes no URL: the request can't even be built, and the upload fails alike.
        System.setProperty("kolangal.server", "nohost:1");
        // The expected text is the same as the previous toast, so resetting ensures the assert can
        // only pass on a new toast.
        ShadowToast.reset();
        upload.findViewById(R.id.upload).performClick();
        waitFor(OnlineTest::loaded);
        assertEquals("தகவல் பதிவேற்றுவதில் தவறு ஏற்பட்டுள்ளது.பின்னர் முயற்சிக்கவும்.", ShadowToast.getTextOfLatestToast());

        System.setProperty("kolangal.server", url);
        // With the real server the post succeeds: the form finishes and starts UserActivity, which
        // then lists the single new design.
        upload.findViewById(R.id.upload).performClick();
        waitFor(upload::isFinishing);
        UserActivity after = start(upload, UserActivity.class);
        waitFor(() -> loaded() && after.adapter != null && after.kolams.size() == 1);
        DordetecItem item = (DordetecItem) after.kolams.get(0);
        assertEquals("கமலா", item.name);
        assertEquals("மதுரை", item.place);
        assertEquals("பொங்கல் கோலம்", item.description);
        // The stored image is read back from the server. A width of 40 and a magenta centre show
        // that crop_done, with no pinch, kept the full picture.
        Bitmap stored = BitmapFactory.decodeStream(new URL(item.imageUrl).openStream());
        assertEquals(40, stored.getWidth());
        assertTrue(near(stored.getPixel(20, 15), Color.MAGENTA));
    }

    /** A pinch sets the crop window to the fingers' span inside the image; one past the image leaves it; the crop is that part. */
    @Test
    public void cropPinchSetsWindowInsideImageAndCropsThatPart() throws Exception {
        // Builds the crop intent by hand, with CropMode.ON in an options bundle under the keys the
        // crop screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class);
        Bundle bundle = new Bundle();
        CropOptions options = new CropOptions();
        options.cropMode = CropMode.ON;
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        CropImageActivity crop = pick(intent, jpeg("wide.jpg", Color.BLUE, 40, 30));
        CropOverlayView overlay = crop.findViewById(R.id.crop_overlay);
        // Image pixels per overlay unit: the whole-image window is 40 / scale units wide.
        float scale = overlay.cropWindow.scaleX;
        RectF whole = overlay.cropWindow.getRect();
        assertEquals(40 / scale, whole.width(), 0.01f);

        // A span from x=100 to 40/scale + 40 reaches past the image's right edge, so the window
        // stays at the whole image.
        pinch(overlay, 100, 100, 40 / scale + 40, 100);
        assertEquals(whole, overlay.cropWindow.rect);
        // A span of 20/scale by 10/scale starting at (10,10) lies inside the image, so the window
        // takes that width, within half a unit.
        pinch(overlay, 10, 10, 10 + 20 / scale, 10 + 10 / scale);
        assertEquals(20 / scale, overlay.cropWindow.rect.width(), 0.5f);

        // The cropped file is 20x10 image pixels: the pinched span multiplied by scale.
        crop.findViewById(R.id.crop_done).performClick();
        CropActivityResult result = shadowOf(crop).getResultIntent().getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        assertEquals("file", result.uri.getScheme());
        Bitmap cropped = decode(new File(result.uri.getPath()));
        assertEquals(20, cropped.getWidth());
        assertEquals(10, cropped.getHeight());
    }

    /** From the trending grid: download saves IMG_DOWN10<id>.jpg once, "already saved" after, and the saved grid shows it. */
    @Test
    public void viewerSavesServerDesignOnceAndSavedGridShowsIt() throws Exception {
        seed(3);
        Grid_view grid = fromHome(R.id.btn11, Grid_view.class);
        waitFor(() -> loaded() && grid.adapter != null && grid.adapter.getItemCount() == 3);
        // Position 1 among three newest-first designs is design 2, whose colour is COLOURS[2].
        grid.gridView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Viewkolam viewer = start(grid, Viewkolam.class);
        // ImageGridAdapter.zoomImage is static; the wait holds until the pager is on item 1 and
        // that image has loaded.
        waitFor(() -> viewer.viewPager.getCurrentItem() == 1 && near(centre(ImageGridAdapter.zoomImage), COLOURS[2]));

        viewer.findViewById(R.id.download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The file name is IMG_DOWN10 followed by the design id, so design 2 is saved as
        // IMG_DOWN102.jpg.
        File saved = new File(viewer.getExternalFilesDir("Downloads"), "IMG_DOWN102.jpg");
        waitFor(() -> saved.exists() && !viewer.progressDialog.isShowing());
        assertEquals("படம் சேமிக்கப்பட்டது", ShadowToast.getTextOfLatestToast());
        assertTrue(near(decode(saved).getPixel(20, 15), COLOURS[2]));

        // A second download of the same design finds the existing file and toasts the
        // already-saved message instead of writing again.
        viewer.findViewById(R.id.download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals("இந்த படம் ஏற்கனவே சேமிக்கப்பட்டது", ShadowToast.getTextOfLatestToast());

        // The btn5 tile opens the saved-images grid, whose only path must be this file.
        Grid_view savedGrid = fromHome(R.id.btn5, Grid_view.class);
        assertEquals(List.of(saved.getPath()), savedGrid.imagePaths);
    }

    /** From the user uploads list: share writes the server image and opens the share list; print hands it to the print system. */
    @Test
    @Config(shadows = PrintRecorder.class)
    public void viewerSharesAndPrintsServerImage() throws Exception {
        seed(2);
        UserActivity users = fromHome(R.id.btn12, UserActivity.class);
        waitFor(() -> loaded() && users.adapter != null && users.adapter.getItemCount() == 2);
        // Row 1 of the oldest-first list is design 2, whose colour is COLOURS[2].
        users.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Viewkolam viewer = start(users, Viewkolam.class);

        // Share writes the image to Share/Image-dordetec.jpg and then opens the share-list dialog.
        shadowOf(viewer).clickMenuItem(R.id.action_share);
        File shared = new File(viewer.getExternalFilesDir("Share"), "Image-dordetec.jpg");
        waitFor(() -> shared.exists() && ShadowDialog.getLatestDialog().findViewById(R.id.share_list) != null);
        assertTrue(near(decode(shared).getPixel(20, 15), COLOURS[2]));

        // jobs is static and outlives each test, so it is cleared before printing.
        PrintRecorder.jobs.clear();
        viewer.findViewById(R.id.print).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The print is recorded under the job name "kolam".
        waitFor(() -> PrintRecorder.jobs.equals(List.of("kolam")));
    }

    /** Share and print read the server image off the UI thread: each returns while the server still holds the image. */
    @Test
    @Config(shadows = PrintRecorder.class)
    public void viewerReadsServerImageOffTheUiThread() throws Exception {
        seed(1);
        UserActivity users = fromHome(R.id.btn12, UserActivity.class);
        waitFor(() -> loaded() && users.adapter != null && users.adapter.getItemCount() == 1);
        users.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Viewkolam viewer = start(users, Viewkolam.class);
        // The held server serves this blue JPEG, but only once the test releases a permit.
        byte[] image = Files.readAllBytes(jpeg("held.jpg", Color.BLUE, 40, 30).toPath());
        Semaphore let = new Semaphore(0);
        AtomicInteger asked = new AtomicInteger(), answered = new AtomicInteger();
        // This handler counts each request and blocks on the semaphore for up to 5 s before
        // answering, so the test can see a request that is still pending.
        HttpServer held = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        held.createContext("/", exchange -> {
            asked.incrementAndGet();
            try {
                // The timeout makes the handler answer anyway after 5 s, so a stuck test still
                // ends; whether a permit was acquired is ignored.
                let.tryAcquire(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            answered.incrementAndGet();
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        held.start();
        // Replaces the viewer's first item, so share and print fetch from the held server instead
        // of KolamServer.
        viewer.parcelableItems.set(0, new DordetecItem(1, "n", "p", "d", "http://127.0.0.1:" + held.getAddress().getPort() + "/held.jpg"));
        try {
            shadowOf(viewer).clickMenuItem(R.id.action_share);
            // Had the viewer read the image on the UI thread, the click would have blocked until
            // the handler answered, and answered would be 1 here.
            waitFor(() -> asked.get() == 1);
            assertEquals(0, answered.get());
            let.release();
            File shared = new File(viewer.getExternalFilesDir("Share"), "Image-dordetec.jpg");
            waitFor(() -> shared.exists() && ShadowDialog.getLatestDialog().findViewById(R.id.share_list) != null);

            PrintRecorder.jobs.clear();
            viewer.findViewById(R.id.print).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            // Same check for print: the second request is still pending after the confirm click
            // returns.
            waitFor(() -> asked.get() == 2);
            assertEquals(1, answered.get());
            let.release();
            waitFor(() -> PrintRecorder.jobs.equals(List.of("kolam")));
        } finally {
            // Stopped in finally so the server's port and thread do not outlive a failing assert.
            held.stop(0);
        }
    }

    /** Records the print jobs the app starts (Robolectric has no print service). */
    @Implements(PrintManager.class)
    public static class PrintRecorder {
        /**
         * Static, because Robolectric creates its own shadow instances; the list is read back
         * through the class.
         */
        static final List<String> jobs = new ArrayList<>();

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobs.add(name);
            return null;
        }
    }

    /** Builds the crop screen for the intent and answers its image pick with the file. */
    static CropImageActivity pick(Intent intent, File image) {
        // Building the crop screen makes it start an ACTION_GET_CONTENT pick for a result; the
        // pick is answered with the file's URI. The idle lets the image load before the screen is
        // returned.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
        return crop;
    }

    /** Two fingers down apart, then moved to the corners (x1,y1) and (x2,y2). */
    static void pinch(View view, float x1, float y1, float x2, float y2) {
        // Both fingers first go down 10 units apart around the target centre, and one move then
        // places them at the corners. The overlay therefore sees the span grow from 10 to the
        // distance between the corners.
        float cx = (x1 + x2) / 2;
        float cy = (y1 + y2) / 2;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_DOWN, cx - 5, cy, cx + 5, cy, 1));
        // The pointer index in the action's high bits marks the second finger (index 1) as the one
        // going down.
        view.dispatchTouchEvent(touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - 5, cy, cx + 5, cy, 2));
        view.dispatchTouchEvent(touch(t + 10, MotionEvent.ACTION_MOVE, x1, y1, x2, y2, 2));
        // The fingers lift in reverse order: the second finger first, then the last one with
        // ACTION_UP.
        view.dispatchTouchEvent(touch(t + 20, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x1, y1, x2, y2, 2));
        view.dispatchTouchEvent(touch(t + 30, MotionEvent.ACTION_UP, x1, y1, x2, y2, 1));
    }

    /**
     * Pointer 0 is placed at (x1,y1) and pointer 1 at (x2,y2); with one pointer, x2 and y2 go
     * unused. Each pointer is a finger with pressure and size 1 on a touchscreen source.
     */
    static MotionEvent touch(long t, int action, float x1, float y1, float x2, float y2, int pointers) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x1 : x2;
            coords[i].y = i == 0 ? y1 : y2;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(t, t, action, pointers, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
