/*
 * Runs the app end to end inside Robolectric instead of asserting anything. It starts the local
 * KolamServer, opens the launcher activity and prints its visible texts, then steps the main
 * looper until the splash starts its next activity and opens that. Once worker-thread results have
 * reached the main looper, it prints the home screen and any showing dialog and saves the home
 * screen as a PNG.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import kolam.KolamServer;

/**
 * The start command (README): runs the app in Robolectric from its launcher activity, with the server
 * stand-in running, prints the texts on screen and writes the home screen as home.png into
 * -Dscreenshot.dir (default target/). Not a test: run it with `mvn -B test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the OS pick a free port, which is read back from the bound address on the
        // next line. The server and the kolangal.server property are both undone in finally.
        HttpServer server = KolamServer.start(0, Files.createTempDirectory("kolam").toFile());
        System.setProperty("kolangal.server", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = start(launch);
            print(screen);
            // the splash hands on to the home screen after its delay
            Intent next = null;
            // Each step advances the simulated clock by 100 ms, so the splash gets at most 1000 ×
            // 100 ms = 100 s of looper time; the loop stops at the first recorded started
            // activity.
            for (int i = 0; i < 1000 && (next = shadowOf(screen).getNextStartedActivity()) == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            screen = start(next);

            // the first run's work: the bundled database is copied on a worker thread
            for (int i = 0; i < 100; i++) {
                // The copy runs off the main thread, so real sleeps are needed: 100 rounds of 20
                // ms give it about 2 s, and each idle() runs what it posted back.
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            print(screen);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog over it:");
                texts(dialog.getWindow().getDecorView());
            }
            screenshot(screen.getWindow().getDecorView(), "home.png");
        } finally {
            server.stop(0);
            System.clearProperty("kolangal.server");
        }
    }

    static Activity start(Intent intent) throws Exception {
        // The launch intent carries only a class name, so the class is loaded reflectively;
        // asSubclass throws ClassCastException for a non-Activity, and setup() drives create,
        // start and resume.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView());
    }

    static void texts(View view) {
        // Returning on a hidden view also skips its whole subtree; the walk is depth-first in
        // child order and leaves out empty texts.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void screenshot(View view, String name) throws Exception {
        // NATIVE graphics mode makes this draw real pixels; createBitmap rejects a zero width or
        // height, so the view must be laid out. PNG ignores the quality value 100.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot.dir", "target"), name);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath() + " (" + view.getWidth() + "x" + view.getHeight() + ")");
    }
}
