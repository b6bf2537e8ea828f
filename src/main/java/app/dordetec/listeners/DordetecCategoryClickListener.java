/*
 * Handles clicks on the category buttons of dordetec_sirappucat, with one listener per button and
 * mode naming the category. The chosen category reaches dordetec_sirappucon through the activity's
 * prefs, not through Intent extras. Every branch except mode 0 has the same shape and differs only
 * in which label view and number it uses.
 */
package app.dordetec.listeners;

import android.content.Intent;
import android.view.View;

import brinoria.tamil.dordetec.rangoli.designs.dordetec_sirappucat;
import brinoria.tamil.dordetec.rangoli.designs.dordetec_sirappucon;

public final class DordetecCategoryClickListener implements View.OnClickListener {
	public final int mode;
	public final dordetec_sirappucat activity;

	public DordetecCategoryClickListener(final dordetec_sirappucat activity, final int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		// Mode 0 only goes back. Modes 1 to 5, and every other value as category 6, store the
		// matching label as "tooltitle" and the number as "cat_id", then open dordetec_sirappucon.
		switch (mode) {
			default: {
				// tooltitle and cat_id are written before startActivity so they are already stored
				// when the next screen starts. The Intent itself carries no extras.
				activity.prefs.putString(activity.getApplicationContext(), "tooltitle",
						activity.category6Text.getText().toString());
				activity.prefs.putInt(activity.getApplicationContext(), "cat_id", 6);
				// Example: mode 9 lands here, so it saves category6Text's label and cat_id 6, the
				// same as mode 6.
				activity.startActivity(new Intent(activity, dordetec_sirappucon.class));
			}
			break;
			case 5: {
				activity.prefs.putString(activity.getApplicationContext(), "tooltitle",
						activity.category5Text.getText().toString());
				activity.prefs.putInt(activity.getApplicationContext(), "cat_id", 5);
				activity.startActivity(new Intent(activity, dordetec_sirappucon.class));
			}
			break;
			case 4: {
				activity.prefs.putString(activity.getApplicationContext(), "tooltitle",
						activity.category4Text.getText().toString());
				activity.prefs.putInt(activity.getApplicationContext(), "cat_id", 4);
				activity.startActivity(new Intent(activity, dordetec_sirappucon.class));
			}
			break;
			case 3: {
				activity.prefs.putString(activity.getApplicationContext(), "tooltitle",
						activity.category3Text.getText().toString());
				activity.prefs.putInt(activity.getApplicationContext(), "cat_id", 3);
				activity.startActivity(new Intent(activity, dordetec_sirappucon.class));
			}
			break;
			case 2: {
				activity.prefs.putString(activity.getApplicationContext(), "tooltitle",
						activity.category2Text.getText().toString());
				activity.prefs.putInt(activity.getApplicationContext(), "cat_id", 2);
				activity.startActivity(new Intent(activity, dordetec_sirappucon.class));
			}
			break;
			case 1: {
				// Example: mode 1 saves category1Text's current text as tooltitle and 1 as cat_id,
				// replacing whatever an earlier click stored.
				activity.prefs.putString(activity.getApplicationContext(), "tooltitle",
						activity.category1Text.getText().toString());
				activity.prefs.putInt(activity.getApplicationContext(), "cat_id", 1);
				activity.startActivity(new Intent(activity, dordetec_sirappucon.class));
			}
			break;
			case 0:
				// Mode 0 writes no prefs and starts no activity.
				activity.onBackPressed();
				break;
		}
	}
}
