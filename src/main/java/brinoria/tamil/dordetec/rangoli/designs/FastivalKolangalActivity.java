/*
 * On creation it inflates the screen, makes the toolbar the action bar with a white title read
 * through AdHelper under the key "tooltitle", and attaches a DordetecCategoryClickListener2 to the
 * navigation icon and to four LinearLayout buttons. The listeners differ only in the integer code
 * they receive: 0 for navigation and 1 to 4 for the buttons. Pressing back finishes the activity
 * directly, and onResume adds nothing to the superclass.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.graph.AdHelper;

import app.dordetec.listeners.DordetecCategoryClickListener2;

/**
 * Lists festival dordetec categories, each opening through DordetecCategoryClickListener2.
 */
public class FastivalKolangalActivity extends AppCompatActivity {
    public LinearLayout firstButton, secondButton, thirdButton, fifthButton;
    public AdHelper prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastival_kolangal);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is installed first so that getSupportActionBar below returns it for setting
        // the title.
        setSupportActionBar(toolbar);
        prefs = new AdHelper(20, null);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(prefs.getString(getApplicationContext(), "tooltitle"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new DordetecCategoryClickListener2(FastivalKolangalActivity.this, 0));

        // The layout must define each of these ids, or the listener setup fails.
        firstButton = findViewById(R.id.fbtn1);
        secondButton = findViewById(R.id.fbtn2);
        thirdButton = findViewById(R.id.fbtn3);
        fifthButton = findViewById(R.id.fbtn5);

        firstButton.setOnClickListener(new DordetecCategoryClickListener2(FastivalKolangalActivity.this, 1));
        secondButton.setOnClickListener(new DordetecCategoryClickListener2(FastivalKolangalActivity.this, 2));
        thirdButton.setOnClickListener(new DordetecCategoryClickListener2(FastivalKolangalActivity.this, 3));
        // The button with id fbtn5 gets code 4, so the codes stay consecutive from 1 to 4 whatever
        // the ids say.
        fifthButton.setOnClickListener(new DordetecCategoryClickListener2(FastivalKolangalActivity.this, 4));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
