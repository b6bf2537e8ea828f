package app.dordetec.listeners;

import android.content.Context;
import android.content.IntentSender;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import browser.CustomTabsIntentBuilder;
import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import review.ReviewClient;
import reviewservice.ReviewService;
import services.Logger;
import services.ServiceConnector;
import tasks.CompleteListener;
import tasks.SuccessListener;
import tasks.TaskException;
import tasks.TaskSource;
import update.UpdateInfo;
import update.UpdateOptions;
import utils.ConnectionUtils;
import utils.TaskRunnable;

/**
 * Handles three results, chosen by action. Modes 0 and 1 receive a messaging token; any other mode
 * receives UpdateInfo. onComplete marks the in-app review as done.
 */
public final class MainSuccessListener implements OnSuccessListener,  SuccessListener, CompleteListener  {

    public final int action;

    public final MainActivity activity;

    @Override
    public final void onSuccess(Object o) {
        switch (action) {

            case 0: {

                // The incoming token is only logged; the value uploaded is the one already stored
                // under "token".
                String refreshedToken = (String) o;
                try {
                    System.out.println("=====refreshedToken 2" + refreshedToken);
                    // Sends the token stored in preferences
                    String[] tokens = {MainActivity.prefs.getString(activity, "token")};
                    // Handler and thread are built with the same mode (1 here, 0 below), and the
                    // handler uses the calling thread's looper.
                    TokenHandler tokenHandler = new TokenHandler(activity, Looper.myLooper(), 1);
                    new TokenUploadThread(activity, tokens, tokenHandler, 1).start();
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
                    TokenHandler tokenHandler = new TokenHandler(activity, Looper.myLooper(), 0);
                    new TokenUploadThread(activity, tokens, tokenHandler, 0).start();

                } catch (Exception e) {
                    System.out.println("=====refreshedToken 2 Exception: " + e.getMessage());
                }
                break;
            }

            default:

                UpdateInfo updateInfo = (UpdateInfo) o;

                // Availability 2 with an update intent starts the update flow; otherwise the
                // review prompt is considered.
                if (updateInfo.availability == 2 && updateInfo.pendingIntentFor(UpdateOptions.create()) != null) {
                    try {
                        activity.reviewManager.getClass();

                        UpdateOptions options = UpdateOptions.create();

                        if (updateInfo.pendingIntentFor(options) != null && !updateInfo.intentUsed) {

                            // The flag is set before launching, so this UpdateInfo never launches
                            // twice. Request code 200 identifies the result in the activity.
                            updateInfo.intentUsed = true;
                            activity.startIntentSenderForResult(updateInfo.pendingIntentFor(options).getIntentSender(), 200, null, 0, 0, 0, null);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A review is asked for only while "review_complete" is empty and a start time
                    // is stored in "review_time", as epoch milliseconds.
                    if (MainActivity.prefs.getString(activity, "review_complete").equals("")) {

                        if (!MainActivity.prefs.getString(activity, "review_time").equals("")) {

                            long review_time = Long.parseLong(MainActivity.prefs.getString(activity, "review_time"));

                            Calendar calenda = Calendar.getInstance();
                            long miliSec = calenda.getTimeInMillis();

                            long days = 0;
                            // Formatting both times as dd/MM/yyyy and parsing them back drops the
                            // time of day, so whole calendar days are compared. Day 1 at 23:00 to
                            // day 11 at 01:00 counts as 10 days, although only 9 days 2 hours
                            // passed.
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
                                e.printStackTrace();
                            }

                            // At 10 or more days. If parsing failed, days stays 0 and nothing is
                            // shown.
                            if ((int) days >= 10) {
                                System.out.println("new Version 1 " + days);
                                if (ConnectionUtils.isNetworkAvailable(activity)) {
                                    Context context = activity.getApplicationContext();
                                    // Falls back to the activity when no application context is
                                    // available.
                                    if (context == null) {
                                        context = activity;
                                    }

                                    ReviewClient reviewClient = new ReviewClient(new ReviewService(context));

                                    // Request the in-app review flow
                                    ReviewService service = (ReviewService) reviewClient.delegate;
                                    Object[] args = {service.packageName};
                                    Logger logger = ReviewService.LOGGER;
                                    logger.debug("requestInAppReview (%s)", args);
                                    ServiceConnector connector = service.connector;
                                    CustomTabsIntentBuilder task;
                                    // With no connector the task fails at once with
                                    // TaskException(-1, 2). The completion listener below is still
                                    // attached on both paths.
                                    if (connector == null) {
                                        logger.error("Play Store app is either not installed or not the official version");
                                        TaskException exception = new TaskException(-1, 2);
                                        task = new CustomTabsIntentBuilder(3);
                                        task.setException(exception);
                                    } else {
                                        TaskSource source = new TaskSource();
                                        connector.execute(new TaskRunnable(service, source, source, 3), source);
                                        task = source.task;
                                    }

                                    task.addOnCompleteListener(new com.applovin.exoplayer2.a.n_2(27, activity, reviewClient));
                                }
                            }
                        }
                    }
                }
                break;
        }

    }

    @Override
    public final void onComplete(CustomTabsIntentBuilder customTabsIntentBuilder) {

        // Once stored, the check at the "review_complete" test keeps later calls from prompting
        // again.
        MainActivity.prefs.putString(activity, "review_complete", "review_completed");

    }

    public MainSuccessListener(MainActivity activity,int mode) {

        this.action = mode;
        this.activity = activity;
    }

}
