/*
 * Builds the topic list screen: the toolbar takes its title from the stored tooltitle value, and
 * the back arrow and the six text rows each get a DordetecCategoryClickListener on this activity
 * with a number of its own, 0 for the arrow and 1 to 6 for the rows, so one listener class serves
 * every click here.
 */
package brinoria.tamil.dordetec.rangoli.designs;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dordetec.listeners.DordetecCategoryClickListener;
import app.graph.AdHelper;

/**
 * Kolam specialties: the list of six topics. A topic stores its label as "tooltitle" and its number
 * as "cat_id", then opens dordetec_sirappucon.
 */
public class dordetec_sirappucat extends AppCompatActivity {

    public AdHelper prefs;
    public TextView category1Text;
    public TextView category2Text;
    public TextView category3Text;
    public TextView category4Text;
    public TextView category5Text;
    public TextView category6Text;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dordetec_sirappucat);
        // Built the same way as on the topic page, which reads the same tooltitle key.
        prefs = new AdHelper(20, null);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must run first, or getSupportActionBar below would have no bar to
        // return.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setTitle(prefs.getString(getApplicationContext(), "tooltitle"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new DordetecCategoryClickListener(this, 0));

        category1Text = findViewById(R.id.category1Text);
        category2Text = findViewById(R.id.category2Text);
        category3Text = findViewById(R.id.category3Text);
        category4Text = findViewById(R.id.category4Text);
        category5Text = findViewById(R.id.category5Text);
        category6Text = findViewById(R.id.category6Text);

        // Each row passes its own position, category3Text passing 3, so the one listener class can
        // tell the rows apart.
        category1Text.setOnClickListener(new DordetecCategoryClickListener(this, 1));
        category2Text.setOnClickListener(new DordetecCategoryClickListener(this, 2));
        category3Text.setOnClickListener(new DordetecCategoryClickListener(this, 3));
        category4Text.setOnClickListener(new DordetecCategoryClickListener(this, 4));
        category5Text.setOnClickListener(new DordetecCategoryClickListener(this, 5));
        category6Text.setOnClickListener(new DordetecCategoryClickListener(this, 6));
    }
}
