package brinoria.tamil.dordetec.rangoli.designs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.dordetec.listeners.ActionTask;

/**
 * Launcher: shows the splash layout, then ActionTask kind 2 opens the home screen and finishes this
 * one.
 */
public class Splash_screen extends AppCompatActivity {

    /**
     * Milliseconds the splash shows.
     */
    public static final int SPLASH_DELAY = 2000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Posted on the main looper, so ActionTask 2 runs on the UI thread once the delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionTask(this, 2), SPLASH_DELAY);
    }
}
