/*
 * Bundles many small deferred actions behind one Runnable, so one class can serve unrelated call
 * sites wherever a Runnable is accepted. The constructor stores a target object and an integer
 * kind. run() switches on kind, casts target to the type that case expects, and performs one
 * action on it, such as invalidating a menu, recreating an activity, committing preferences,
 * advancing a side sheet's settle step or persisting a string queue. Instances share no state with
 * each other; only the activity-recreate case reads static fields held by RecreateHelper.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;

import callback.IndexedCallback;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.e.s_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.firebase.messaging.SharedPreferencesQueue;
import com.google.android.material.behavior.StateSettlingTracker;
import com.google.android.material.sidesheet.SideSheetBehavior;

import compat.ActivityHelper;
import compat.RecreateCallbacks;
import compat.RecreateHelper;
import compat.RecreateRunnable;

import dragging.DragHelper;

import executor.TaskQueue;

import java.lang.reflect.Method;
import java.util.ArrayDeque;

import messaging.IntentRequest;

import model.KolamItem;

import textfield.DropdownToggle;
import textfield.IconToggle;

import app.dordetec.listeners.UiHandler;

import utils.ConnectionUtils;

import work.WorkScheduler;

import worker.BackgroundTask;

/**
 * Runnable that dispatches on kind: target is the object and is cast to the type that case expects, so a
 * target built with a mismatched kind fails with ClassCastException when run.
 */
public final class KindRunnable implements Runnable {

    /**
     * Selects the branch in run(); it is fixed at construction, so an instance always performs the
     * same action.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must fit the cast made by the case that kind
     * selects.
     */
    public final Object target;

    /**
     * Each case returns right after its action, so no case falls through into the next, and any
     * kind without a case lands in default.
     */
    @Override
    public final void run() {
        // Starts true so that the fallback recreate at the end of case 3 is skipped on API 28 and
        // above; only the pre-28 branch clears it.
        boolean result = true;
        switch (kind) {
            case 0: {
                ((ComponentActivityInternals) target).invalidateMenu();
                return;
            }
            case 1: {
                ComponentDialogInternals.a((ComponentDialogInternals) target);
                return;
            }
            case 2: {
                // ((Toolbar) target).l(); Toolbar.invalidateMenu() is absent in appcompat 1.3.1 (no menu providers to re-add)
                return;
            }
            case 3: {
                Activity activity = (Activity) target;
                Object lock = ActivityHelper.lock;
                // A finishing activity is left alone, so posting this after finish() does nothing.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    // Touching the helper makes sure its reflection lookups have run
                    Class<?> threadClass = RecreateHelper.activityThreadClass;
                    if (sdk >= 28) {
                        activity.recreate();
                    } else {
                        // Assumes failure until the reflective path completes; any early exit or
                        // thrown error leaves this false and triggers the plain recreate below.
                        result = false;
                        // On API 26 and 27 the activity is relaunched through reflection
                        boolean relaunch = sdk == 26 || sdk == 27;
                        Method relaunchMethod = RecreateHelper.relaunchMethod;
                        // The reflective path needs the relaunch method only on 26 and 27, but
                        // needs at least one of the two stop methods on every pre-28 level;
                        // otherwise it is skipped.
                        if ((!relaunch || relaunchMethod != null)
                                && (RecreateHelper.stopMethod != null || RecreateHelper.legacyStopMethod != null)) {
                            try {
                                Object token = RecreateHelper.tokenField.get(activity);
                                // A null token or main thread leaves result false, so the activity
                                // still gets a plain recreate.
                                if (token != null) {
                                    Object thread = RecreateHelper.mainThreadField.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        // The callbacks are registered before the relaunch so they
                                        // can observe the lifecycle events it causes.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = RecreateHelper.mainHandler;
                                        // Posted rather than run inline, so it executes on the
                                        // main handler after the current relaunch call returns.
                                        handler.post(new RecreateRunnable(callbacks, token, 1));
                                        try {
                                            if (relaunch) {
                                                // The positional arguments must match the reflected
                                                // relaunch method's parameter list exactly, or
                                                // invoke throws and the plain recreate fallback
                                                // runs.
                                                relaunchMethod.invoke(thread, token, null, null, 0, Boolean.FALSE,
                                                        null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally so the second RecreateRunnable,
                                            // which gets the application and callbacks, is queued
                                            // even when the relaunch throws.
                                            handler.post(new RecreateRunnable(application, callbacks, 2));
                                        }
                                        result = true;
                                    }
                                }
                            } catch (Throwable e) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                    // Reached on failure or skip of the reflective path; on API 28+ result is
                    // still true, so recreate is not called twice.
                    if (!result) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 4: {
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) target);
                return;
            }
            case 5: {
                com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.a_2) target);
                return;
            }
            case 6: {
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) target);
                return;
            }
            case 7: {
                com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2) target);
                return;
            }
            case 8: {
                ((com.applovin.impl.a.a.b.a.b_2) target).notifyDataSetChanged();
                return;
            }
            case 9: {
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) target);
                return;
            }
            case 10: {
                ((com.applovin.impl.mediation.debugger.ui.b.b_2) target).notifyDataSetChanged();
                return;
            }
            case 11: {
                ((com.applovin.impl.mediation.debugger.ui.d.d_2) target).notifyDataSetChanged();
                return;
            }
            case 12: {
                com.applovin.impl.mediation.nativeAds.a.c_2.a((com.applovin.impl.mediation.nativeAds.a.c_2) target);
                return;
            }
            case 13: {
                ((SharedPreferences.Editor) target).commit();
                return;
            }
            case 14: {
                com.applovin.impl.sdk.d.g_2.a((com.applovin.impl.sdk.d.g_2) target);
                return;
            }
            case 15: {
                com.applovin.impl.sdk.e.f_2.a((com.applovin.impl.sdk.e.f_2) target);
                return;
            }
            case 16: {
                s_2.c((s_2) target);
                return;
            }
            case 17: {
                com.applovin.impl.sdk.utils.j_2.a((Context) target);
                return;
            }
            case 18: {
                MaxNativeAdView.c((MaxNativeAdView) target);
                return;
            }
            case 19: {
                MaxAdPlacer.b((MaxAdPlacer) target);
                return;
            }
            case 20: {
                WorkScheduler scheduler = (WorkScheduler) target;
                // The callback is built with index 11 and handed to the scheduler's queue, which
                // is cast to TaskQueue.
                int i = 11;
                IndexedCallback callback = new IndexedCallback(scheduler, i);
                ((TaskQueue) scheduler.queue).enqueue(callback);
                return;
            }
            case 22: {
                StateSettlingTracker tracker = (StateSettlingTracker) target;
                // The posted flag is cleared first, so a later request can post a new settle step
                // while this one is running.
                tracker.settlingPosted = false;
                DragHelper dragHelper = ((SideSheetBehavior) tracker.sheetBehavior).viewDragHelper;
                // While the drag helper still reports settling, the tracker is asked to continue
                // toward the same target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                } else {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.sheetBehavior;
                    int i = tracker.targetState;
                    // Once settling ends, the target state is applied only when the sheet's state
                    // equals 2; any other state is left unchanged.
                    if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.setStateInternal(i);
                        return;
                    }
                    return;
                }
            }
            case 23: {
                ((IconToggle) target).setActive(true);
                return;
            }
            case 24: {
                DropdownToggle toggle = (DropdownToggle) target;
                // The popup's current visibility is copied to both the toggle's active state and
                // its popupShowing field, keeping the two in step.
                boolean isPopupShowing = toggle.dropdownView.isPopupShowing();
                toggle.setActive(isPopupShowing);
                toggle.popupShowing = isPopupShowing;
                return;
            }
            case 25: {
                KolamItem item = (KolamItem) target;
                boolean active = item.active;

                // Works out to active && !blocked: active true with blocked true gives false,
                // while an inactive item stays inactive whatever blocked holds.
                if (active) {
                    item.active = !item.blocked;
                } else {
                    item.active = active;
                }
                return;
            }

            case 26: {
                BackgroundTask task = (BackgroundTask) target;
                final Object lock = BackgroundTask.lock;
                // Runs the task directly on the calling thread, passing false.
                task.execute(false);
                return;
            }
            case 27: {
                SharedPreferencesQueue queue = (SharedPreferencesQueue) target;
                ArrayDeque<String> n = (ArrayDeque<String>) queue.internalQueue;
                // The deque is locked while it is joined, so no item can be added or removed
                // partway through the snapshot.
                synchronized (n) {
                    SharedPreferences.Editor editor = ((SharedPreferences) queue.sharedPreferences).edit();
                    String key = (String) queue.queueName;
                    StringBuilder sb = new StringBuilder();
                    // Every item, the last included, is followed by the separator: items "a" and
                    // "b" with separator "," give "a,b,".
                    for (String string : n) {
                        sb.append(string);
                        sb.append((String) queue.itemSeparator);
                    }
                    // The joined string replaces whatever was stored under the queue name, and it
                    // is written synchronously with commit().
                    editor.putString(key, sb.toString()).commit();
                    return;
                }
            }
            case 28: {
                IntentRequest request = (IntentRequest) target;
                StringBuilder sb = new StringBuilder();
                sb.append("Service took too long to process intent: ");
                Intent intent = request.intent;
                // getAction() may be null for an intent without an action; StringBuilder then
                // appends "null".
                sb.append(intent.getAction());
                sb.append(" finishing.");
                Log.w("FirebaseMessaging", sb.toString());
                // After the warning is logged, the request's completion is given a null result.
                request.completion.trySetResult(null);
                return;
            }
            default: {
                // Handles kind 21 and any value above 28, so target must be a UiHandler in each of
                // those cases.
                UiHandler task = (UiHandler) target;
                int state = UiHandler.idleMode;
                try {
                    Context context = task.activity;
                    // The value returned by getVersionCode is stored in preferences under
                    // "fcm_update".
                    int connectionType = ConnectionUtils.getVersionCode(context);
                    SharedPreferences.Editor editor = context.getSharedPreferences("", Context.MODE_PRIVATE).edit();
                    editor.putInt("fcm_update", connectionType);
                    editor.commit();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                return;
            }
        }


    }

    /**
     * kind must match a case below; 21 has no case and falls to default, so target must then be an
     * UiHandler.
     */
    public KindRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }
}
