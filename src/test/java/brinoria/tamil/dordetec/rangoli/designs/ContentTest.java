/*
 * Drives the app's real screens under Robolectric, starting each test at the home screen and
 * following clicks from screen to screen. click and started turn each launch into a built, resumed
 * activity after checking it is the expected class, and await polls conditions that depend on
 * worker threads while idling the main looper. Assertions read the grid adapter's static paths,
 * Grid_view's static selection flag and the centre pixel of each image, compared with the drawable
 * expected; since paths is static, each check on it follows the opening of the screen it concerns.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.dordetec.listeners.DordetecGridAdapter;
import app.dordetec.listeners.ImageGridAdapter;

/** The bundled designs: category grids, festival screen, favourites and saved designs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTest {

    /**
     * The application of the current test; Robolectric gives each test a fresh one.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The preferences the tests seed before the home screen starts and read to learn when it has
     * finished copying.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences("", Context.MODE_PRIVATE);
    }

    /**
     * Runs the tasks queued on the main looper, which under Robolectric's paused looper do not run
     * by themselves.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FileProvider keeps the folders it resolved in a static cache, while each Robolectric test has
     * folders of its own: forget them, so that a share of this test finds its own files.
     */
    static void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it must be opened before being read.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** Lets the app's worker threads (and Glide's) finish, idling the main looper meanwhile. */
    static void await(BooleanSupplier done) {
        // At most 3000 rounds of 10 ms, about 30 seconds; the final assertion fails the test if
        // the condition is still false by then.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The home screen on its first start (terms accepted, notices allowed): the app copies its bundled database. */
    static MainActivity home() {
        prefs().edit().putInt("privacy", 1).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting here means every test begins with the copy done.
        await(() -> prefs().getInt("DB_MOVE1", 0) == 1);
        return home;
    }

    /** Clicks a view of one screen and starts the screen that click opened. */
    static <T extends Activity> T click(Activity from, View view, Class<T> screen) {
        view.performClick();
        return started(from, screen);
    }

    /** Starts the screen that the last action on another screen opened. */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls walk the
        // launches in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the launching intent delivers its extras, and setup runs the screen
        // through create, start and resume.
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return started;
    }

    static RecyclerView grid(Grid_view screen) {
        return screen.findViewById(R.id.grid);
    }

    static View cell(Grid_view screen, int position) {
        // Only laid-out rows have a holder, so a position off screen fails here.
        RecyclerView.ViewHolder holder = grid(screen).findViewHolderForAdapterPosition(position);
        assertNotNull("no cell " + position, holder);
        return holder.itemView;
    }

    static String title(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** The toolbar's back arrow. */
    static void back(Activity screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The first ImageButton child is taken as the navigation arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no back arrow");
    }

    static int colour(Drawable drawable) {
        // The cast expects a BitmapDrawable; the centre pixel alone stands for the image, so
        // designs compared this way must differ there.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int colourOf(String design) {
        // Looks the drawable up by resource name, so a name such as kambi3 must be a drawable in
        // the app's package.
        Drawable drawable = app().getDrawable(app().getResources().getIdentifier(design, "drawable", app().getPackageName()));
        return colour(drawable);
    }

    @Test
    public void homeTilesOpenTwoColumnGridsOfTheirBundledDesigns() {
        MainActivity home = home();
        // Each row pairs a home tile with the name prefix of the three designs its grid should
        // list, e.g. btn4 with rangoli1 to rangoli3.
        Object[][] tiles = {{R.id.btn2, "pulli"}, {R.id.btn4, "rangoli"}, {R.id.btn3, "kambi"}, {R.id.btn13, "photo"}};
        for (Object[] tile : tiles) {
            Grid_view screen = click(home, home.findViewById((Integer) tile[0]), Grid_view.class);
            String[] designs = {tile[1] + "1", tile[1] + "2", tile[1] + "3"};
            assertEquals(2, ((GridLayoutManager) grid(screen).getLayoutManager()).getSpanCount());
            // paths is refilled by the screen just opened, so it is checked before the next click.
            assertArrayEquals(designs, DordetecGridAdapter.paths.toArray());
            assertFalse(((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_deleteitem).isVisible());
            for (int i = 0; i < designs.length; i++) {
                ImageView image = cell(screen, i).findViewById(R.id.grid_img);
                // Images load off the main thread, so each cell waits for its drawable before its
                // colour is compared.
                await(() -> image.getDrawable() != null);
                assertEquals(colourOf(designs[i]), colour(image.getDrawable()));
                assertEquals(View.GONE, cell(screen, i).findViewById(R.id.selectitem).getVisibility());
            }
        }
        // Tapping a design opens the viewer at it.
        Grid_view screen = click(home, home.findViewById(R.id.btn2), Grid_view.class);
        Viewkolam viewer = click(screen, cell(screen, 1), Viewkolam.class);
        // Cell 1 is the second design, pulli2, so the viewer's pager opens at item 1.
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("புள்ளிக் கோலங்கள்", title(viewer));
    }

    @Test
    public void festivalButtonsOpenTheirCategories() {
        MainActivity home = home();
        FastivalKolangalActivity festival = click(home, home.findViewById(R.id.btn8), FastivalKolangalActivity.class);
        assertEquals("விழாகால கோலங்கள்", title(festival));
        // Each row holds a button, the category id the grid should receive, the design prefix and
        // the expected title.
        Object[][] buttons = {{R.id.fbtn1, 4, "deepavali", "தீபாவளி கோலங்கள்"}, {R.id.fbtn2, 6, "pongal", "பொங்கல் கோலங்கள்"},
                {R.id.fbtn3, 8, "puthandu", "புத்தாண்டு_கிறிஸ்துமஸ் கோலங்கள்"}, {R.id.fbtn5, 7, "karthigai", "கார்த்திகை தீப கோலங்கள்"}};
        for (Object[] button : buttons) {
            Grid_view screen = click(festival, festival.findViewById((Integer) button[0]), Grid_view.class);
            assertEquals(button[1], screen.category_id);
            assertEquals(button[3], title(screen));
            assertArrayEquals(new String[]{button[2] + "1", button[2] + "2", button[2] + "3"}, DordetecGridAdapter.paths.toArray());
        }
        // The toolbar arrow on the festival screen finishes it.
        back(festival);
        assertTrue(festival.isFinishing());
    }

    @Test
    public void favouritesListDesignsMarkedInTheViewerAndTapOpensTheViewer() {
        MainActivity home = home();
        Grid_view favourites = click(home, home.findViewById(R.id.btn7), Grid_view.class);
        assertEquals("பிடித்தமானவை எதுவுமில்லை", ((TextView) favourites.findViewById(R.id.no_data)).getText().toString());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.no_dataly).getVisibility());

        // Mark rangoli2 and kambi3 from their viewers.
        Grid_view rangoli = click(home, home.findViewById(R.id.btn4), Grid_view.class);
        // downloadButton in the viewer toggles the design's favourite mark; cell 1 of rangoli is
        // rangoli2 and cell 2 of kambi is kambi3.
        click(rangoli, cell(rangoli, 1), Viewkolam.class).downloadButton.performClick();
        Grid_view kambi = click(home, home.findViewById(R.id.btn3), Grid_view.class);
        click(kambi, cell(kambi, 2), Viewkolam.class).downloadButton.performClick();

        favourites = click(home, home.findViewById(R.id.btn7), Grid_view.class);
        // Favourites come back in the order they were marked.
        assertArrayEquals(new String[]{"rangoli2", "kambi3"}, DordetecGridAdapter.paths.toArray());
        Viewkolam viewer = click(favourites, cell(favourites, 1), Viewkolam.class);
        // Opening a design from favourites finishes the favourites screen, which is why the
        // viewer's back must start it again below.
        assertTrue(favourites.isFinishing());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // The counter shows the position plus one, so item 1 reads 2.
        assertEquals("2", viewer.countText.getText().toString());
        assertEquals(colourOf("kambi3"), colour(ImageGridAdapter.zoomImage.getDrawable()));
        // The page that opens already shows the filled favourite icon.
        assertEquals(colourOf("ic_favorite_black_24dp"), colour(viewer.downloadButton.getDrawable()));
        // Unmarked there, it is gone from the favourites that back returns to.
        viewer.downloadButton.performClick();
        back(viewer);
        assertTrue(viewer.isFinishing());
        // The viewer's back launches a fresh favourites grid, whose list no longer holds kambi3.
        started(viewer, Grid_view.class);
        assertArrayEquals(new String[]{"rangoli2"}, DordetecGridAdapter.paths.toArray());
    }

    @Test
    public void savedDesignsAreSelectedByLongPressAndDeletedAfterConfirm() throws Exception {
        File downloads = app().getExternalFilesDir("Downloads");
        downloads.mkdirs();
        // Every file gets real JPEG content, the text file included, so only the name can keep
        // notes.txt out of the grid.
        String[] names = {"IMG_DOWN11.jpg", "IMG_DOWN12.jpg", "Image-dordetec-save-1.jpg", "notes.txt"};
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(downloads, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        MainActivity home = home();
        Grid_view saved = click(home, home.findViewById(R.id.btn5), Grid_view.class);
        // notes.txt is left out, leaving three cells.
        assertEquals(3, grid(saved).getAdapter().getItemCount());
        assertTrue(((Toolbar) saved.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_deleteitem).isVisible());
        // A tap opens the saved design in the viewer, which has no favourite button here.
        Viewkolam viewer = click(saved, cell(saved, 1), Viewkolam.class);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals(View.GONE, viewer.downloadButton.getVisibility());

        // With nothing checked the menu's delete only switches selection mode on and off.
        shadowOf(saved).clickMenuItem(R.id.action_deleteitem);
        idle();
        // selectionmode is a static flag on Grid_view, read directly by the test.
        assertTrue(Grid_view.selectionmode);
        assertEquals(View.VISIBLE, cell(saved, 0).findViewById(R.id.selectitem).getVisibility());
        shadowOf(saved).clickMenuItem(R.id.action_deleteitem);
        idle();
        assertFalse(Grid_view.selectionmode);
        assertEquals(View.GONE, cell(saved, 0).findViewById(R.id.selectitem).getVisibility());

        // A long press enters selection mode with that design checked; a tap checks another.
        assertTrue(cell(saved, 0).performLongClick());
        idle();
        assertTrue(Grid_view.selectionmode);
        assertTrue(((CheckBox) cell(saved, 0).findViewById(R.id.selectitem)).isChecked());
        assertEquals(View.VISIBLE, cell(saved, 1).findViewById(R.id.selectitem).getVisibility());
        // In selection mode a tap checks the cell instead of opening the viewer.
        cell(saved, 2).performClick();
        idle();
        assertTrue(((CheckBox) cell(saved, 2).findViewById(R.id.selectitem)).isChecked());
        // Cells 0 and 2 are checked, so the design at position 1 is the one that should survive.
        String kept = DordetecGridAdapter.paths.get(1);

        // The menu's delete asks first; "no" keeps everything.
        shadowOf(saved).clickMenuItem(R.id.action_deleteitem);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("தேர்வு செய்யப்பட்ட படங்களை நீக்க விரும்புகிறீர்களா??", ((TextView) confirm.findViewById(R.id.yes1)).getText().toString());
        confirm.findViewById(R.id.no).performClick();
        assertFalse(confirm.isShowing());
        // All four files, the text file included, are still there.
        assertEquals(4, downloads.list().length);

        shadowOf(saved).clickMenuItem(R.id.action_deleteitem);
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.yes).performClick();
        idle();
        assertFalse(confirm.isShowing());
        // Only the unchecked design and notes.txt remain; both sides are sorted because File.list
        // returns names in no set order.
        assertArrayEquals(new String[]{new File(kept).getName(), "notes.txt"}, sorted(downloads.list()));
        // Deleting also ends selection mode, and the reloaded grid hides the checkboxes again.
        assertFalse(Grid_view.selectionmode);
        assertEquals(1, grid(saved).getAdapter().getItemCount());
        assertEquals(View.GONE, cell(saved, 0).findViewById(R.id.selectitem).getVisibility());
    }

    static String[] sorted(String[] names) {
        // Sorts the array in place and returns the same array so the call fits inside an
        // assertion.
        java.util.Arrays.sort(names);
        return names;
    }
}
