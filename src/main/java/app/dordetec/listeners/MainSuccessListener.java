/*
 * Receives the results of Google Play and messaging tasks for MainActivity and acts on them
 * according to the mode given at construction. The token modes start a NetworkTask on a new
 * thread, with a UiHandler bound to the calling thread's looper to take its reply. The update mode
 * either starts an immediate Play update or, when none applies, requests an in-app review once at
 * least ten calendar days have passed since the stored review_time. When that review flow
 * finishes, a second instance of this class acts as the completion listener and records
 * review_complete, which stops further prompts.
 */
package app.dordetec.listeners;

import android.content.Context;
import android.content.IntentSender;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import utils.ConnectionUtils;

/**
 * Handles three results, chosen by action. Modes 0 and 1 receive a messaging token; any other mode
 * receives AppUpdateInfo. onComplete marks the in-app review as done.
 */
public final class MainSuccessListener implements OnSuccessListener, OnCompleteListener {

    /**
     * 0 and 1 select the token paths; the instance made with 2 is used only as an
     * OnCompleteListener, and any other value treats the result as AppUpdateInfo.
     */
    public final int action;

    public final MainActivity activity;

    @Override
    public final void onSuccess(Object o) {
        switch (action) {

            case 0: {

                // The result must be a String; the cast sits outside the try, so a result of
                // another type is not caught below.
                String refreshedToken = (String) o;
                try {
                    System.out.println("=====refreshedToken 2" + refreshedToken);
                    // Sends the token stored in preferences
                    String[] tokens = {MainActivity.prefs.getString(activity, "token")};
                    // Looper.myLooper() binds the handler to the thread delivering this callback,
                    // normally the main thread, so the NetworkTask's reply is handled there; the
                    // handler and the task share mode 1.
                    UiHandler tokenHandler = new UiHandler(activity, Looper.myLooper(), 1);
                    new NetworkTask(activity, tokens, tokenHandler, 1).start();
                } catch (Exception e) {
                    System.out.println("=====refreshedToken 2 Exception: " + e.getMessage());
                }
                break;
            }

                case 1: {

                String token_new = (String) o;
                try {

                    System.out.println("=====refreshedToken 2" + token_new);
                    String[] tokens = {token_new};
                    UiHandler tokenHandler = new UiHandler(activity, Looper.myLooper(), 0);
                    // Here the freshly received token itself is uploaded, with mode 0 for both the
                    // handler and the task, unlike case 0.
                    new NetworkTask(activity, tokens, tokenHandler, 0).start();

                } catch (Exception e) {
                    System.out.println("=====refreshedToken 2 Exception: " + e.getMessage());
                }
                break;
            }

            default:

                AppUpdateInfo updateInfo = (AppUpdateInfo) o;

                // An available update that may run immediately starts the update flow; otherwise the
                // review prompt is considered.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // getClass() throws NullPointerException when appUpdateManager is null, so
                        // a missing manager fails at this line before the options are built.
                        activity.appUpdateManager.getClass();

                        AppUpdateOptions options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE);

                        // The manager launches one AppUpdateInfo at most once. Request code 200
                        // identifies the result in the activity.
                        activity.appUpdateManager.startUpdateFlowForResult(updateInfo, activity, options, 200);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Nothing more happens once review_complete holds any value, and onComplete is
                    // what writes it.
                    if (MainActivity.prefs.getString(activity, "review_complete").equals("")) {

                        // Without a stored review_time there is no start date, so no review is
                        // requested.
                        if (!MainActivity.prefs.getString(activity, "review_time").equals("")) {

                            long review_time = Long.parseLong(MainActivity.prefs.getString(activity, "review_time"));

                            Calendar calenda = Calendar.getInstance();
                            long miliSec = calenda.getTimeInMillis();

                            long days = 0;
                            // Formatting both instants as dd/MM/yyyy and parsing them back drops
                            // the time of day, so diff covers whole local days; for example,
                            // review_time at 23:00 on the 1st and now at 01:00 on the 11th give 10
                            // days, not 9.
                            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
                            String str_startDate = myFormat.format(miliSec);
                            String str_endDate = myFormat.format(review_time);
                            try {
                                Date date1 = myFormat.parse(str_startDate);
                                Date date2 = myFormat.parse(str_endDate);
                                long diff = date1.getTime() - date2.getTime();
                                days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                                System.out.println("new Version " + days);
                            } catch (ParseException e) {
                                // If parsing fails, days stays 0 and the prompt is skipped this
                                // time.
                                e.printStackTrace();
                            }

                            // Ten or more days are required; a review_time in the future gives a
                            // negative count and no prompt.
                            if ((int) days >= 10) {
                                System.out.println("new Version 1 " + days);
                                if (ConnectionUtils.isNetworkAvailable(activity)) {
                                    Context context = activity.getApplicationContext();
                                    // Falls back to the activity itself as the Context when no
                                    // application context is available.
                                    if (context == null) {
                                        context = activity;
                                    }

                                    ReviewManager reviewClient = ReviewManagerFactory.create(context);

                                    // Request the in-app review flow; once it is granted, the review
                                    // sheet is launched and its completion comes to onComplete.
                                    Task<ReviewInfo> task = reviewClient.requestReviewFlow();

                                    task.addOnCompleteListener(request -> {
                                        if (request.isSuccessful()) {
                                            // launchReviewFlow needs the activity to show its
                                            // sheet, and the new instance with mode 2 is its
                                            // completion listener; if requestReviewFlow fails,
                                            // review_complete stays unset, so a later call can try
                                            // again.
                                            reviewClient.launchReviewFlow(activity, request.getResult()).addOnCompleteListener(new MainSuccessListener(activity, 2));
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
                break;
        }

    }

    @Override
    public final void onComplete(Task task) {

        // Runs on completion whether the task succeeded or failed, so any finished launch marks
        // the review as done.
        MainActivity.prefs.putString(activity, "review_complete", "review_completed");

    }

    public MainSuccessListener(MainActivity activity,int mode) {

        this.action = mode;
        this.activity = activity;
    }

}
