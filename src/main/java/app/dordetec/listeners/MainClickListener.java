/*
 * Routes each home-screen control and dialog button to its effect, chosen by the action code fixed
 * at construction. Category codes write the screen title, and for grid screens a category id, into
 * the shared MainActivity.prefs store before starting the next activity, so the started screen can
 * read them back. Codes 3, 4, 7 and the default branch check connectivity first and only show a
 * toast when offline. Codes 0, 14 and 15 act on the privacy and exit dialogs held by the activity,
 * so those dialogs must already exist when their buttons are clicked.
 */
package app.dordetec.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import brinoria.tamil.dordetec.rangoli.designs.FastivalKolangalActivity;
import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;
import brinoria.tamil.dordetec.rangoli.designs.R;
import brinoria.tamil.dordetec.rangoli.designs.UserActivity;
import brinoria.tamil.dordetec.rangoli.designs.dordetec_sirappucat;
import utils.ConnectionUtils;

/**
 * Handles the home screen's controls; action selects which one. Most category entries reset
 * count, then store "tooltitle" and often "cat_id" in prefs before starting the next
 * screen. Values used: cat_id 0, 1, 2, 3, 5, 9 and 10 open Grid_view, and 11 opens UserActivity.
 */
public final class MainClickListener implements View.OnClickListener {

    /**
     * Fixed per instance: one listener object is made per control with its own code, and any code
     * outside 0 to 15 falls to the default branch.
     */
    public final int action;

    /**
     * Every branch reads or writes this activity's public fields and methods, and the activity
     * also serves as the Context for prefs, permission checks and intents.
     */
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {

        // One branch runs per click, and each ends in break, so no case falls through to the next.
        switch (action) {

            case 0:
                // Notification permission needs a runtime request only from API 33 (TIRAMISU), so
                // on older releases this step is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                    if (ContextCompat.checkSelfPermission(activity,  android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

                        // The request is asynchronous: code 101 tags the result delivered back to
                        // the activity, and the lines below run without waiting for the user's
                        // answer.
                        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 101);

                    }

                }

                // privacy is stored as 1 and the dialog is closed whatever the permission outcome,
                // so accepting the policy never depends on granting notifications.
                MainActivity.prefs.putInt(activity.getApplicationContext(), "privacy", 1);
                activity.privacyDialog.dismiss();
                break;

            case 1:

                activity.count = 0;

                MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "பிடித்தமானவைகள்");
                MainActivity.prefs.putInt(activity.getApplicationContext(), "cat_id", 5);
                // Grid_view is started without extras and gets its category only through the prefs
                // written just above, so these writes must stay before startActivity.
                activity.startActivity(new Intent(activity, Grid_view.class));
                break;

            case 2:

                activity.count = 0;

                MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "விழாகால கோலங்கள்");
                // No cat_id is written here, so whatever value is already in prefs stays; codes 8
                // and 12 behave the same way.
                activity.startActivity(new Intent(activity, FastivalKolangalActivity.class));
                break;

            case 3:

                // Entries that need the network show a toast and do nothing else when offline.
                // count is then left unchanged.
                if (ConnectionUtils.isNetworkAvailable(activity)) {

                    activity.count = 0;

                    MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "பிரபலமான கோலங்கள்");
                    MainActivity.prefs.putInt(activity.getApplicationContext(), "cat_id", 10);
                    activity.startActivity(new Intent(activity, Grid_view.class));

                } else {

                    ConnectionUtils.showToast(activity, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
                }

                break;

            case 4:

                if (ConnectionUtils.isNetworkAvailable(activity)) {

                    activity.count = 0;

                    MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "உங்கள்/பயனாளர் கோலங்கள்");
                    MainActivity.prefs.putInt(activity.getApplicationContext(), "cat_id", 11);
                    // This is the only category that opens UserActivity, yet cat_id 11 is still
                    // written for it.
                    activity.startActivity(new Intent(activity, UserActivity.class));
                } else {
                    ConnectionUtils.showToast(activity, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
                }
                break;

            case 5:

                activity.count = 0;

                MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "புகைப்பட கோலங்கள்");
                MainActivity.prefs.putInt(activity.getApplicationContext(), "cat_id", 9);
                activity.startActivity(new Intent(activity, Grid_view.class));
                break;

            case 6:

                activity.openNotifications();
                break;

            case 7:

                if (ConnectionUtils.isNetworkAvailable(activity)) {
                    // Code 7 and the default branch behave the same: the policy is shown only when
                    // a network is available.
                    activity.showPrivacyPolicy();
                } else {
                    ConnectionUtils.showToast(activity,  "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
                }
                break;

            case 8:

                activity.count = 0;

                MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "கோலத்தின் சிறப்புகள்");
                activity.startActivity(new Intent(activity, dordetec_sirappucat.class));

                break;

            case 9:

                activity.count = 0;
                MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "புள்ளிக் கோலங்கள்");
                MainActivity.prefs.putInt(activity.getApplicationContext(), "cat_id", 1);
                activity.startActivity(new Intent(activity, Grid_view.class));
                break;

            // Unlike the other category entries, this one leaves count as it is.
            case 10:
                MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "கம்பிக் கோலங்கள்");
                MainActivity.prefs.putInt(activity.getApplicationContext(), "cat_id", 3);

                activity.startActivity(new Intent(activity, Grid_view.class));
                break;

            case 11:

                activity.count = 0;
                MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "ரங்கோலி கோலங்கள்");
                MainActivity.prefs.putInt(activity.getApplicationContext(), "cat_id", 2);
                activity.startActivity(new Intent(activity, Grid_view.class));

                break;

            case 12:

                activity.count = 0;

                MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "பயிற்சி");
                activity.startActivity(new Intent(activity, PaintActivity.class));
                break;

            case 13:
                activity.count = 0;
                MainActivity.prefs.putString(activity.getApplicationContext(), "tooltitle", "சேமித்த கோலங்கள்");
                MainActivity.prefs.putInt(activity.getApplicationContext(), "cat_id", 0);
                activity.startActivity(new Intent(activity, Grid_view.class));

                break;

            case 14:

                // The exit dialog is closed first, so the rating dialog replaces it instead of
                // stacking on top.
                activity.exitDialog.dismiss();

                // Final records which exit choice was made: "ok" here, and "ok1" for the feedback
                // choice in code 15.
                MainActivity.prefs.putString(activity, "Final", "ok");

                final Dialog rateDialog = new Dialog(activity);
                // Neither a touch outside nor the back key closes this dialog, so it can end only
                // through the two buttons below.
                rateDialog.setCanceledOnTouchOutside(false);
                rateDialog.setCancelable(false);
                rateDialog.setContentView(R.layout.rateus_dialogue);

                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                rateDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

                Button btnrate = rateDialog.findViewById(R.id.btnrates);
                Button btnrelease = rateDialog.findViewById(R.id.btnrelease);

                // Both buttons get the same dialog so DialogClickListener can close it; mode 0 is
                // the rate button and mode 1 the other button.
                btnrate.setOnClickListener(new DialogClickListener(activity, rateDialog, 0));
                btnrelease.setOnClickListener(new DialogClickListener(activity, rateDialog, 1));

                rateDialog.show();
                break;

            case 15:

                // Unlike code 14, the follow-up dialog is shown before the exit dialog is
                // dismissed.
                activity.showFeedbackDialog();
                MainActivity.prefs.putString(activity, "Final", "ok1");
                activity.exitDialog.dismiss();

                break;

            default:

                if (ConnectionUtils.isNetworkAvailable(activity)) {

                    activity.showPrivacyPolicy();

                } else {
                    ConnectionUtils.showToast(activity, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
                }

                break;
        }

    }

    /**
     * mode becomes action; the caller picks it per view, and it cannot change later.
     */
    public MainClickListener(MainActivity activity, int mode) {

        this.action = mode;
        this.activity = activity;
    }

}
