/*
 * Robolectric tests that drive the specialties topic list (dordetec_sirappucat) and its topic page
 * (dordetec_sirappucon) the way a user would. topics() starts from the home screen and page()
 * opens one topic row, with each step building the next activity from the intent the previous one
 * fired. The first test opens all six topics and checks the saved prefs, the page's toolbar title
 * and the HTML asset it loads. The second test opens one topic four times and checks the banner,
 * the interstitial ad and the confirm-on-back dialog.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SpecialtiesTest {

    /**
     * Clicks btn1 on the home activity, then builds the list from the exact intent that click
     * fired.
     */
    static dordetec_sirappucat topics() {
        MainActivity home = HomeTest.home().get();
        home.findViewById(R.id.btn1).performClick();
        Intent open = HomeTest.next(home);
        return Robolectric.buildActivity(dordetec_sirappucat.class, open).setup().get();
    }

    static dordetec_sirappucon page(dordetec_sirappucat list, int topic) {
        // The row id is looked up by its name, so topic 3 resolves the id named category3Text.
        TextView row = list.findViewById(list.getResources().getIdentifier("category" + topic + "Text", "id", list.getPackageName()));
        row.performClick();
        Intent open = HomeTest.next(list);
        // Checks the intent's target before building it, so a click that opens another screen
        // fails here.
        assertEquals(dordetec_sirappucon.class.getName(), open.getComponent().getClassName());
        dordetec_sirappucon page = Robolectric.buildActivity(dordetec_sirappucon.class, open).setup().get();
        HomeTest.idle();
        return page;
    }

    @Test
    public void eachTopicOpensItsOwnPageAndBackReturnsToTheList() throws Exception {
        HomeTest.offline();
        dordetec_sirappucat list = topics();
        assertEquals("கோலத்தின் சிறப்புகள்", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        for (int topic = 1; topic <= 6; topic++) {
            // The row's label, read before the click, is the expected value for the prefs, the
            // page toolbar and the asset heading.
            String label = ((TextView) list.findViewById(list.getResources().getIdentifier("category" + topic + "Text", "id", list.getPackageName()))).getText().toString();
            dordetec_sirappucon page = page(list, topic);
            // The defaults "" and 0 make the test fail if the click never wrote these keys.
            assertEquals(label, HomeTest.prefs().getString("tooltitle", ""));
            assertEquals(topic, HomeTest.prefs().getInt("cat_id", 0));
            assertEquals(label, ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.webb)).getLastLoadedUrl();
            assertEquals("file:///android_asset/sirappu/" + topic + ".html", url);
            // Reads the packaged asset as UTF-8, so the Tamil heading is compared with the row
            // label character for character.
            try (InputStream in = page.getAssets().open("sirappu/" + topic + ".html")) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>" + label + "</h2>"));
            }
            // Back finishes only the page, so the list stays alive for the next topic.
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
        Toolbar bar = list.findViewById(R.id.toolbar);
        // Clicks every ImageButton child of the toolbar, including its navigation button, which
        // must finish the list.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        assertTrue(list.isFinishing());

    }

    @Test
    public void everyThirdPageLoadsExitAdWhichIsConfirmedBeforeLeaving() {
        dordetec_sirappucat list = topics();
        // The first three openings of topic 2 get no interstitial but do get a banner view in
        // ads_lay.
        for (int open = 1; open <= 3; open++) {
            dordetec_sirappucon page = page(list, 2);
            assertNull(page.interstitialAd);
            assertNotNull(((android.view.ViewGroup) page.findViewById(R.id.ads_lay)).getChildAt(0));
        }
        // On the fourth opening the interstitial is ready and continsads reads 1.
        dordetec_sirappucon page = page(list, 2);
        assertTrue(page.interstitialAd.isReady());
        assertEquals(1, HomeTest.prefs().getInt("continsads", 0));

        // With an ad ready, back opens a confirm dialog; nobut dismisses it and leaves the page
        // running.
        page.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.nobut).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(page.isFinishing());

        // Back again, then yesbut, finishes the page.
        page.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbut).performClick();
        assertTrue(page.isFinishing());
    }
}
