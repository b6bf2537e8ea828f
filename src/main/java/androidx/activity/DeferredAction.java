/*
 * Runs one piece of deferred work per instance: the constructor pairs a target object with an
 * integer kind, and run() switches on that kind, casts the target to the type the kind expects and
 * performs a single action on it. The kinds are unrelated, covering UI work (menus, drawers,
 * auto-scroll, soft keyboard, in-app message windows) and background work (wake lock timeout,
 * reference queue draining, asset pack scanning, app set ID expiry, stream shutdown). Two kinds
 * share state through the grid activity: kind 26 posts a request and stores the raw reply in
 * pageResponse, and kind 25 later reads that field to fill or refresh the grid, so 26 must finish
 * before 25 runs for the same activity. Kind 5 reposts itself on each animation frame while
 * scrolling continues, and any kind without its own case falls through to the paint progress
 * update.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w1_2;
import androidx.lifecycle.ProcessLifecycleOwnerInternals;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.RequestManagerInternals;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.behavior.StateSettlingTracker;

import appbar.DialogDismissListener;

import appset.AppSetIdStore;

import ui.BindingWrapper;
import menus.MenuBuilder;

import viewcompat.SlideInListener;
import androidx.core.view.ViewCompat;
import viewcompat.ViewCompatState;

import transport.BufferedPipe;
import transport.StreamConnection;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import measurement.BackgroundTransition;
import measurement.EventLogger;
import measurement.MeasurementHost;
import measurement.MeasurementLogger;
import measurement.MeasurementStore;
import measurement.SessionTracker;

import assetpacks.AssetLocation;
import assetpacks.AssetPackStorage;
import utils.ConnectionUtils;
import assetpacks.PackScanTask;
import assetpacks.PackStateUpdater;
import assetpacks.StorageCallback;

import app.dordetec.listeners.DordetecGridAdapter;
import app.dordetec.listeners.DordetecItem;
import app.dordetec.listeners.LoadHandler;
import app.dordetec.listeners.LoaderThread;
import app.dordetec.listeners.PaintProgressRunnable;
import app.dordetec.listeners.ScreenshotClickListener;

import analytics.BundleRpcClient;

import dispatch.ListenerQueue;

import bindings.ModalBinding;
import callbacks.ExecutorListener;
import common.PairedAction;
import core.LazyProvider;
import core.PackLogger;
import app.dordetec.tasks.DelayedRunnable;
import display.LayoutConfig;
import display.MessageWindowManager;
import display.SwipeDismissTouchListener;
import display.WindowSwipeDismissListener;
import dragging.DragHelper;
import drawable.ContainerDrawable;
import drawer.DrawerContainer;
import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;
import engine.ActiveResourceTracker;
import engine.ResourceReference;
import display.AdSession;
import inapp.DisplayTask;
import logging.FiamLog;
import scroll.AutoScroller;
import androidx.core.widget.ListViewCompat;
import scroll.ScrollAnimator;
import taskapi.CustomTabsIntentBuilder;
import wakelock.WakeLockWrapper;

/** Runs one of several unrelated deferred actions on {@link #actionTarget}, chosen by {@link #kind}. */
public final class DeferredAction implements Runnable {
    /**
     * Selects the branch in run(). It is never checked, so a target whose type does not match the
     * kind fails with a ClassCastException when run() casts it.
     */
    public final int kind;
    /**
     * Object acted on. Its runtime type must be the one run() casts to for this kind.
     */
    public final Object actionTarget;

    /**
     * Stores the pair unchanged. Nothing runs until run() is called, and kind 15 can also be built
     * with the one-argument constructor.
     */
    public DeferredAction(Object target, int kind) {
        this.kind = kind;
        this.actionTarget = target;
    }

    /**
     * Holds the wake lock's own monitor so another thread cannot acquire or release between the
     * held checks and the releases.
     */
    private void releaseWakeLock() {
        WakeLockWrapper wakeLock = (WakeLockWrapper) this.actionTarget;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                // Releases everything first. If the lock still reports held afterwards, the count
                // is forced to a single reference so that one releaseOnce call drops it.
                wakeLock.releaseAll();
                if (wakeLock.isHeld()) {
                    wakeLock.count = 1;
                    wakeLock.releaseOnce();
                }
            }
        }
    }

    /**
     * Submits pendingTask to the connection's executor before taking the lock, so the task may
     * already be running when maxValue is raised.
     */
    private void startTransport() {
        ((StreamConnection) this.actionTarget).executor.execute(((StreamConnection) this.actionTarget).pendingTask);
        // maxValue is raised to Integer.MAX_VALUE and notifyChanged is called under the
        // connection's lock, so code waiting on that lock sees both together.
        synchronized (((StreamConnection) this.actionTarget).lock) {
            ((StreamConnection) this.actionTarget).maxValue = Integer.MAX_VALUE;
            ((StreamConnection) this.actionTarget).notifyChanged();
        }
    }

    /**
     * Handles the text that kind 26 stored in pageResponse. Null means the request failed, text
     * containing "failed" means no more items, and anything else is parsed as a JSON array of
     * items.
     */
    private void showLoadedPage() {
        try {
            // Null reply: closes the progress dialog, hides the grid and shows the no-data layout
            // with an error message and the retry button.
            if (((Grid_view) ((LoadHandler) this.actionTarget).activity).pageResponse == null) {
                ConnectionUtils.progressDialog.dismiss();
                ((Grid_view) ((LoadHandler) this.actionTarget).activity).gridView.setVisibility(View.GONE);
                ((Grid_view) ((LoadHandler) this.actionTarget).activity).no_data_ly.setVisibility(View.VISIBLE);
                ((Grid_view) ((LoadHandler) this.actionTarget).activity).no_data.setText("ஏதோ தவறு ஏற்பட்டுள்ளது. மீண்டும் முயற்சிக்கவும்");
                ((Grid_view) ((LoadHandler) this.actionTarget).activity).retryBtn.setVisibility(View.VISIBLE);
                return;
            }
            System.out.println(" result value " + ((Grid_view) ((LoadHandler) this.actionTarget).activity).pageResponse);
            // A reply that contains "failed" anywhere skips parsing and goes to the empty or
            // end-of-list handling below.
            if (!((Grid_view) ((LoadHandler) this.actionTarget).activity).pageResponse.contains("failed")) {
                try {
                    ((Grid_view) ((LoadHandler) this.actionTarget).activity).jsonItems = new JSONArray(((Grid_view) ((LoadHandler) this.actionTarget).activity).pageResponse);
                    // Each element must be an object with id, user_name, user_address,
                    // kolangal_description and kolangal_path. The first bad element throws, so
                    // items added before it stay in dordetecItems.
                    if (((Grid_view) ((LoadHandler) this.actionTarget).activity).jsonItems.length() > 0) {
                        for (int index = 0; index < ((Grid_view) ((LoadHandler) this.actionTarget).activity).jsonItems.length(); index++) {
                            ((Grid_view) ((LoadHandler) this.actionTarget).activity).pageItem = ((Grid_view) ((LoadHandler) this.actionTarget).activity).jsonItems.getJSONObject(index);
                            ((Grid_view) ((LoadHandler) this.actionTarget).activity).dordetecItems.add(new DordetecItem(((Grid_view) ((LoadHandler) this.actionTarget).activity).pageItem.getInt("id"), ((Grid_view) ((LoadHandler) this.actionTarget).activity).pageItem.getString("user_name"), ((Grid_view) ((LoadHandler) this.actionTarget).activity).pageItem.getString("user_address"), ((Grid_view) ((LoadHandler) this.actionTarget).activity).pageItem.getString("kolangal_description"), ((Grid_view) ((LoadHandler) this.actionTarget).activity).pageItem.getString("kolangal_path")));
                        }
                    }
                } catch (JSONException e) {
                    // A parse error is only printed. The code then still dismisses the dialog and
                    // builds or refreshes the adapter with whatever items were added.
                    System.out.println("Resultvalue    wel  " + e);
                }
                // With lastId 0 the adapter is rebuilt from the full item list; with any other
                // value the same list has grown and notifyDataSetChanged redraws it.
                ConnectionUtils.progressDialog.dismiss();
                // A lastId of 0 means the first load, so a new adapter is built and isLoading is
                // reset. Later loads only refresh the existing adapter.
                if (((LoadHandler) this.actionTarget).lastId == 0) {
                    DordetecGridAdapter.isLoading = false;
                    ((Grid_view) ((LoadHandler) this.actionTarget).activity).adapter = new DordetecGridAdapter(((Grid_view) ((LoadHandler) this.actionTarget).activity).getApplicationContext(), ((Grid_view) ((LoadHandler) this.actionTarget).activity).dordetecItems, ((Grid_view) ((LoadHandler) this.actionTarget).activity).category_id, ((Grid_view) ((LoadHandler) this.actionTarget).activity).gridView);
                    ((Grid_view) ((LoadHandler) this.actionTarget).activity).gridView.setAdapter(((Grid_view) ((LoadHandler) this.actionTarget).activity).adapter);
                } else {
                    DordetecGridAdapter.isLoading = false;
                    ((Grid_view) ((LoadHandler) this.actionTarget).activity).adapter.notifyDataSetChanged();
                }
                ((Grid_view) ((LoadHandler) this.actionTarget).activity).adapter.gridView = (Grid_view) ((LoadHandler) this.actionTarget).activity;
                ((Grid_view) ((LoadHandler) this.actionTarget).activity).adapter.listener = (Grid_view) ((LoadHandler) this.actionTarget).activity;
                // After either adapter path, the adapter's gridView and listener fields both point
                // back at the activity, so later callbacks reach the activity.
                return;
            }
            // On the first load, "failed" means the list is empty. On later loads it means the end
            // was reached, so isLoading is set and a short toast (0 is LENGTH_SHORT) is shown.
            if (((LoadHandler) this.actionTarget).lastId == 0) {
                ConnectionUtils.progressDialog.dismiss();
                ((Grid_view) ((LoadHandler) this.actionTarget).activity).gridView.setVisibility(View.GONE);
                ((Grid_view) ((LoadHandler) this.actionTarget).activity).no_data_ly.setVisibility(View.VISIBLE);
                ((Grid_view) ((LoadHandler) this.actionTarget).activity).no_data.setText("கோலங்கள் எதுவுமில்லை.");
                return;
            }
            DordetecGridAdapter.isLoading = true;
            ConnectionUtils.progressDialog.dismiss();
            Toast.makeText(((LoadHandler) this.actionTarget).activity, "கோலங்கள் எதுவுமில்லை", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any other exception, such as a null adapter on a later load, is printed and the page
            // stays as it was.
            System.out.println(e.getMessage());
        }
    }

    /**
     * Runs once per call on the calling thread. Kind 5 schedules this same instance again, and
     * kind 12 blocks until the thread is interrupted.
     */
    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.actionTarget;
        // Loop counter used only by kind 7 when sending the cancel event to every child.
        int childIndex = 0;
        switch (kind) {
            // Only an IllegalStateException with exactly this message, thrown when state is
            // already saved, is swallowed. Any other message is rethrown to the caller.
            case 0:
                try {
                    ComponentActivityInternals.access$001((ComponentActivityInternals) target);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                }
            // Rebuilds a panel menu from the window callback.
            case 1:
                DialogDismissListener dialogDismissListener = (DialogDismissListener) target;
                Window.Callback callback = dialogDismissListener.windowCallback;
                Menu menu = dialogDismissListener.getMenu();
                // Updates are suspended only when the menu is a MenuBuilder, so clearing and
                // refilling does not trigger a refresh for each change.
                MenuBuilder menuBuilder = menu instanceof MenuBuilder ? (MenuBuilder) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.suspendUpdates();
                }
                try {
                    menu.clear();
                    // onPreparePanel runs only if onCreatePanelMenu returned true. If either
                    // returns false the menu is cleared again, so no half-built menu is left.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                    return;
                } finally {
                    // Runs even if a callback throws, so a MenuBuilder is never left with updates
                    // suspended.
                    if (menuBuilder != null) {
                        menuBuilder.resumeUpdates();
                    }
                }
            // Runs the drawable's animation step and then invalidates it so the new frame gets
            // drawn.
            case 2:
                ContainerDrawable containerDrawable = (ContainerDrawable) target;
                containerDrawable.animate(true);
                containerDrawable.invalidateSelf();
                return;
            case 3:
                // Clears the widget's x field before drawableStateChanged, so the refresh runs
                // with that field null.
                w1_2 widget = (w1_2) target;
                widget.x = null;
                widget.drawableStateChanged();
                return;
            case 4:
                // Nothing happens if the toolbar has no action menu view. Otherwise a presenter is
                // built around it and opens the overflow menu.
                ActionMenuView actionMenuView = androidx.appcompat.widget.OverflowMenuPresenter.menuViewOf((Toolbar) target);
                if (actionMenuView != null) {
                    androidx.appcompat.widget.OverflowMenuPresenter presenter = new androidx.appcompat.widget.OverflowMenuPresenter(actionMenuView);
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            // One frame of auto-scroll. It stops when running is cleared and reposts itself
            // otherwise.
            case 5:
                AutoScroller autoScroller = (AutoScroller) target;
                if (autoScroller.running) {
                    // Restarts the animator at the current time: stopTime -1 means no stop time is
                    // set yet, and deltaTime is set to now so the first delta is measured from
                    // this frame.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        ScrollAnimator resetAnimator = autoScroller.scroller;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        resetAnimator.startTime = currentAnimationTimeMillis;
                        resetAnimator.stopTime = -1L;
                        resetAnimator.deltaTime = currentAnimationTimeMillis;
                        resetAnimator.stopValue = 0.5f;
                    }
                    long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    ScrollAnimator activeAnimator = autoScroller.scroller;
                    // Done when a stop time is set and now is past stopTime plus rampDownDuration.
                    // Example: stopTime 1000, rampDownDuration 500, now 1600 ends the scroll; now
                    // 1400 keeps it going if shouldAnimate() agrees.
                    if ((activeAnimator.stopTime > 0 && currentAnimationTimeMillis2 > activeAnimator.stopTime + activeAnimator.rampDownDuration ? 1 : 0) == 0 && autoScroller.shouldAnimate()) {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent once per run,
                            // guarded by needsCancel, so the target view drops the touch gesture
                            // it was tracking before scrolling takes over.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            autoScroller.targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        ScrollAnimator deltaAnimator = autoScroller.scroller;
                        // deltaTime 0 means the animator was never started, and the delta below
                        // would be measured from time zero.
                        if (deltaAnimator.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis3 = AnimationUtils.currentAnimationTimeMillis();
                        float value = deltaAnimator.valueAt(currentAnimationTimeMillis3);
                        // Elapsed time since the last frame. deltaTime is then moved to now, so
                        // each frame scrolls only for its own interval.
                        long elapsed = currentAnimationTimeMillis3 - deltaAnimator.deltaTime;
                        deltaAnimator.deltaTime = currentAnimationTimeMillis3;
                        // Scroll distance is elapsed × (4v − 4v²) × velocity, with v from valueAt.
                        // Example: v 0.5 gives factor 1, so 16 ms at velocity 2 scrolls 32 pixels;
                        // v 0 or 1 gives factor 0 and no movement.
                        ListViewCompat.scrollListBy(autoScroller.listView, (int) (elapsed * (value * 4.0f + -4.0f * value * value) * deltaAnimator.velocity));
                        View view = autoScroller.targetView;
                        WeakHashMap viewProperties = ViewCompatState.properties;
                        // Posts this same instance for the next animation frame. The chain ends
                        // only when a later run reaches the else branch and clears running.
                        ViewCompat.postOnAnimation(view, this);
                    } else {
                        // Clearing running makes any run that is already queued return at once
                        // without scrolling.
                        autoScroller.running = false;
                    }
                    return;
                }
                return;
            // Sets the drag helper's state to 0 after a delay.
            case 6:
                ((DragHelper) target).setDragState(0);
                return;
            // Makes a closed drawer peek out by the drag helper's edge size, for gravity 3
            // (Gravity.LEFT) or 5 (Gravity.RIGHT).
            case 7:
                DrawerDragCallback dragCallback = (DrawerDragCallback) target;
                int edgeSize = dragCallback.dragHelper.edgeSize;
                int gravity = dragCallback.gravity;
                boolean leftEdge = gravity == 3;
                DrawerContainer drawerLayout = dragCallback.drawerLayout;
                View drawer;
                int finalLeft;
                if (leftEdge) {
                    drawer = drawerLayout.findDrawerWithGravity(3);
                    // Left drawer target: edgeSize minus the drawer's width. Example: width 300,
                    // edge 20 gives −280, so a closed drawer at −300 slides right 20 pixels.
                    finalLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.findDrawerWithGravity(5);
                    // Right drawer target: parent width minus edgeSize. Example: parent 1080, edge
                    // 20 gives 1060, so a closed drawer at 1080 slides left 20 pixels.
                    finalLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Peeks only when the drawer exists, is still further out than the target and its
                // lock mode is 0 (unlocked). A drawer already at or past the target is left alone.
                if (drawer != null && ((leftEdge && drawer.getLeft() < finalLeft) || (!leftEdge && drawer.getLeft() > finalLeft))
                        && drawerLayout.getDrawerLockMode(drawer) == 0) {
                    DrawerLayoutParams drawerParams = (DrawerLayoutParams) drawer.getLayoutParams();
                    dragCallback.dragHelper.smoothSlideViewTo(drawer, finalLeft, drawer.getTop());
                    drawerParams.peeking = true;
                    drawerLayout.invalidate();
                    // The opposite drawer is closed so that only one drawer shows at a time.
                    View otherDrawer = drawerLayout.findDrawerWithGravity(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer);
                    }
                    // The cancel event goes to every child just once per gesture.
                    // childrenCanceledTouch stops a second peek from sending it again.
                    if (!drawerLayout.childrenCanceledTouch) {
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();
                        while (childIndex < childCount) {
                            drawerLayout.getChildAt(childIndex).dispatchTouchEvent(cancelEvent2);
                            childIndex++;
                        }
                        cancelEvent2.recycle();
                        drawerLayout.childrenCanceledTouch = true;
                    }
                }
                return;
            // Delayed process-level pause and stop dispatch, driven by the resumed and started
            // counters.
            case 9:
                ProcessLifecycleOwnerInternals processOwner = (ProcessLifecycleOwnerInternals) target;
                int resumedCount = processOwner.resumedCounter;
                LifecycleRegistry registry = processOwner.lifecycleRegistry;
                // ON_PAUSE is sent only when resumedCounter is 0, and that branch sets pauseSent. The ON_STOP check
                // then needs both startedCounter at 0 and pauseSent set, so the order of these two steps matters.
                if (resumedCount == 0) {
                    processOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Event.ON_PAUSE);
                }
                if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                    registry.handleLifecycleEvent(Event.ON_STOP);
                    // Set after ON_STOP is dispatched.
                    processOwner.stopSent = true;
                    return;
                }
                return;
            // Forces a new layout pass of the pager.
            case 10:
                ViewPager viewPager = (ViewPager) target;
                // viewPager.setScrollState(0); package-private in viewpager 1.0.0, no public equivalent
                viewPager.requestLayout();
                return;
            // Adds the request manager as a listener of its own lifecycle from this deferred call.
            case 11:
                RequestManagerInternals glideRequest = (RequestManagerInternals) target;
                glideRequest.lifecycle.addListener(glideRequest);
                return;
            // referenceQueue.remove() blocks until a reference is queued, so this kind occupies
            // its thread until that thread is interrupted.
            case 12:
                ActiveResourceTracker tracker = (ActiveResourceTracker) target;
                // Drains the reference queue for as long as the thread runs.
                while (true) {
                    try {
                        while (true) {
                            tracker.cleanupReference((ResourceReference) tracker.referenceQueue.remove());
                        }
                    } catch (InterruptedException e) {
                        // Sets the interrupt flag again before returning, so code further up on
                        // this thread can still see the interruption.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            // Rebuilds the media view's backing implementation from scratch.
            case 13:
                MediaView mediaView = (MediaView) target;
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                // A new media view API is created through the dynamic loader using the context
                // from the saved constructor parameters.
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                // The new API is attached before it is initialized with the same constructor
                // parameters and this view.
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            // Fails the pending RPC task with a TIMEOUT IOException.
            case 14:
                // trySetException returns false when the task is already complete, so the warning
                // is logged only when the timeout actually decided the result.
                if (((TaskCompletionSource) target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 15:
                AppSetIdStore appSetIdStore = (AppSetIdStore) target;
                // −1 is the default when no last-used time is stored, and it means the ID never
                // expires here.
                long lastUsedTime = appSetIdStore.context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).getLong("app_set_id_last_used_time", -1L);
                // The stored ID expires 390 days after it was last used.
                long expiryTime = lastUsedTime != -1L ? lastUsedTime + 33696000000L : -1L;
                // Returns early when no time is stored or the expiry time has not passed yet.
                if (expiryTime == -1L || System.currentTimeMillis() <= expiryTime) {
                    return;
                }
                Context context = appSetIdStore.context;
                // Each key is removed with its own synchronous commit. A failure on the first is
                // only logged, and the second removal is still attempted.
                if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id").commit()) {
                    String packageName = String.valueOf(context.getPackageName());
                    // The length check picks between the concatenated message and the bare prefix;
                    // the text is the same when the package name is empty.
                    Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                }
                if (context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                    return;
                }
                String packageName2 = String.valueOf(context.getPackageName());
                Log.e("AppSet", packageName2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName2) : new String("Failed to clear app set ID last used time for App "));
                return;
            // Handles the app moving to the background for measurement.
            case 16:
                BackgroundTransition transition = (BackgroundTransition) target;
                PairedAction transitionOwner = transition.owner;
                long eventTime = transition.eventTime;
                ((SessionTracker) transitionOwner.subject).checkOnWorkerThread();
                MeasurementLogger logger = ((MeasurementHost) ((SessionTracker) transitionOwner.subject).host).logger;
                MeasurementHost.requireLogger(logger);
                // The logger and store are checked with the require helpers before use.
                logger.verbose.log("Application going to the background");
                MeasurementStore store = ((MeasurementHost) ((SessionTracker) transitionOwner.subject).host).store;
                MeasurementHost.requireStore(store);
                // The background flag is set before engagement is recorded and the background
                // event is logged.
                store.backgroundFlag.set(true);
                Bundle bundle = new Bundle();
                // Unless engagement is deferred, the engagement timer is cancelled and the elapsed
                // time recorded immediately, with both flags false.
                if (!((MeasurementHost) ((SessionTracker) transitionOwner.subject).host).config.isEngagementDeferred()) {
                    ((SessionTracker) transitionOwner.subject).engagementTracker.timer.cancel();
                    ((SessionTracker) transitionOwner.subject).engagementTracker.recordEngagement(transition.elapsedTime, false, false);
                }
                EventLogger eventLogger = ((MeasurementHost) ((SessionTracker) transitionOwner.subject).host).eventLogger;
                MeasurementHost.requireEventLogger(eventLogger);
                // Logs event "_ab" with origin "auto", an empty bundle and the transition's event
                // time.
                eventLogger.logEvent(eventTime, bundle, "auto", "_ab");
                return;
            case 17:
                releaseWakeLock();
                return;
            // Continues or finishes a bottom sheet's settle after a post.
            case 18:
                StateSettlingTracker settlingTracker = (StateSettlingTracker) target;
                // Cleared first so that a new settle can be posted from here on.
                settlingTracker.settlingPosted = false;
                DragHelper dragHelper = null; // BottomSheetBehavior's drag helper is package-private in material 1.2.1
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settlingTracker.continueSettlingToState(settlingTracker.targetState);
                    return;
                }
                BottomSheetBehavior behavior = (BottomSheetBehavior) settlingTracker.sheetBehavior;
                // The sheet is moved to the target state only while it is still STATE_SETTLING, so
                // a state the user or other code already set is left in place.
                if (behavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setState(settlingTracker.targetState);
                    return;
                }
                return;
            // SHOW_IMPLICIT asks to show the keyboard for the target view. "input_method" is the
            // input method service name.
            case 19:
                ((InputMethodManager) ((View) target).getContext().getSystemService("input_method")).showSoftInput((View) target, InputMethodManager.SHOW_IMPLICIT);
                return;
            // Cleans up every pack directory and marks stale versions.
            case 20:
                AssetPackStorage packStorage = (AssetPackStorage) target;
                for (File file : (ArrayList<File>) packStorage.listPackDirs()) {
                    // listFiles() returns null when the path is not a readable directory, and such
                    // entries are skipped.
                    if (file.listFiles() != null) {
                        AssetPackStorage.pruneDirectory(file);
                        long latestVersion = AssetPackStorage.findLatestVersion(file, false);
                        // When the current version from versionSource differs from the newest
                        // version folder, a stale.tmp marker is created in that folder.
                        if (packStorage.versionSource.currentVersion() != latestVersion) {
                            File versionDir = new File(file, String.valueOf(latestVersion));
                            File staleMarker = new File(versionDir, "stale.tmp");
                            try {
                                // createNewFile returns false without error if the marker already
                                // exists, so repeated runs are harmless.
                                staleMarker.createNewFile();
                            } catch (IOException e) {
                                AssetPackStorage.logger.warn("Could not write staleness marker.", new Object[0]);
                            }
                        }
                        // Prunes each entry in the pack folder after the marker step.
                        for (File child : file.listFiles()) {
                            AssetPackStorage.pruneDirectory(child);
                        }
                    }
                }
                return;
            // Rescans installed packs and passes their info to the state updater.
            case 21:
                PackScanTask scanTask = (PackScanTask) target;
                PackStateUpdater stateUpdater = (PackStateUpdater) ((LazyProvider) scanTask.updaterProvider).get();
                AssetPackStorage storage = scanTask.storage;
                HashMap packInfo = new HashMap();
                PackLogger packLogger = AssetPackStorage.logger;
                HashMap packLocations = new HashMap();
                try {
                    for (File packDir : (ArrayList<File>) storage.listPackDirs()) {
                        // A pack gets a location only if it has a path and that path contains an
                        // assets directory. Otherwise it is skipped with a warning, or silently
                        // when the path is null.
                        String packPath = storage.getPackPath(packDir.getName());
                        AssetLocation location = null;
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                location = new AssetLocation(packPath, assetsDir.getCanonicalPath());
                            } else {
                                packLogger.warn("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (location != null) {
                            packLocations.put(packDir.getName(), location);
                        }
                    }
                } catch (IOException e) {
                    // An IOException ends the scan loop. Locations gathered before it are still
                    // used below.
                    packLogger.warn("Could not process directory while scanning installed packs: %s", e);
                }
                // Pack info is read only for packs that got a location.
                for (String packName : (Set<String>) packLocations.keySet()) {
                    packInfo.put(packName, storage.readPackInfo(packName));
                }
                CustomTabsIntentBuilder task = stateUpdater.syncPacks(packInfo);
                LazyProvider executorProvider = (LazyProvider) scanTask.executorProvider;
                Executor executor = (Executor) executorProvider.get();
                // The storage callback is registered and notified first, then the task mapper.
                // Each goes through an ExecutorListener on an executor from the provider.
                StorageCallback storageCallback = new StorageCallback(storage, 0);
                ((ListenerQueue) task.listeners).add(new ExecutorListener(executor, storageCallback));
                task.notifyListeners();
                Executor executor2 = (Executor) executorProvider.get();
                BundleRpcClient taskMapper = BundleRpcClient.TASK_MAPPER;
                ((ListenerQueue) task.listeners).add(new ExecutorListener(executor2, taskMapper));
                task.notifyListeners();
                return;
            case 22:
                DisplayTask displayTask = (DisplayTask) target;
                MessageWindowManager windowHost = displayTask.display.windowManager;
                BindingWrapper currentBinding = windowHost.currentBinding;
                BindingWrapper binding = displayTask.binding;
                // Refuses to show a new message while the current binding's root view is on
                // screen, or when the activity is finishing.
                if (currentBinding == null ? false : currentBinding.getRootView().isShown()) {
                    FiamLog.logDebug("Fiam already active. Cannot show new Fiam.");
                } else {
                    Activity activity = displayTask.activity;
                    if (activity.isFinishing()) {
                        FiamLog.logDebug("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    } else {
                        LayoutConfig config = binding.getConfig();
                        int width = config.windowWidth.intValue();
                        int height = config.windowHeight.intValue();
                        int windowFlags = config.windowFlags;
                        // Window sized from the binding's config, with type 1003, the config's
                        // window flags and format −3.
                        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams(width, height, 1003, windowFlags, -3);
                        Rect insets = MessageWindowManager.getInsets(activity);
                        // With the Gravity.TOP bit (48) set, the window is pushed down by the top
                        // inset. Other gravities keep y at 0.
                        if ((config.windowGravity.intValue() & 48) == 48) {
                            windowParams.y = insets.top;
                        }
                        // Dims the content behind by 0.3 and turns off window animations; any
                        // entry motion comes from the animation set up below.
                        windowParams.dimAmount = 0.3f;
                        windowParams.gravity = config.windowGravity.intValue();
                        windowParams.windowAnimations = 0;
                        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                        windowManager.addView(binding.getRootView(), windowParams);
                        Rect insets2 = MessageWindowManager.getInsets(activity);
                        FiamLog.logPair("Inset (top, bottom)", insets2.top, insets2.bottom);
                        FiamLog.logPair("Inset (left, right)", insets2.left, insets2.right);
                        // Only modal bindings get swipe-to-dismiss. A full-width window (width −1,
                        // MATCH_PARENT) uses the plain listener, and other widths use the listener
                        // that also gets the window params and manager.
                        if (binding instanceof ModalBinding) {
                            PairedAction dismissAction = new PairedAction(windowHost, binding, 29);
                            SwipeDismissTouchListener touchListener;
                            if (config.windowWidth.intValue() == -1) {
                                touchListener = new SwipeDismissTouchListener(binding.getDismissView(), dismissAction);
                            } else {
                                touchListener = new WindowSwipeDismissListener(binding.getDismissView(), dismissAction, windowParams, windowManager, binding);
                            }
                            binding.getDismissView().setOnTouchListener(touchListener);
                        }
                        // Recorded last, so a later display sees this binding as active once its
                        // root view is shown.
                        windowHost.currentBinding = binding;
                    }
                }
                // The animation setup runs after both branches above, whenever the config asks for
                // animation.
                if (binding.getConfig().animate) {
                    AdSession adSession = displayTask.display;
                    ViewGroup rootView = binding.getRootView();
                    rootView.setAlpha(0.0f);
                    rootView.measure(-2, -2);
                    // The translation is minus the measured height. Example: height 200 puts the
                    // view at y −200, fully above its position, with alpha 0.
                    int measuredHeight = rootView.getMeasuredHeight() * (-1);
                    Point point = new Point(0, measuredHeight);
                    ViewPropertyAnimator duration = rootView.animate().translationX(point.x).translationY(point.y).setDuration(1L);
                    Application application = adSession.application;
                    // The 1 ms move places the view off-screen. The SlideInListener, given the
                    // root view and application, then takes over.
                    duration.setListener(new SlideInListener(rootView, application));
                    return;
                }
                return;
            // Flushes buffered data, then closes the sink and the source. Each step has its own
            // try, so a failure in one is reported to the listener and the later closes still run.
            case 23:
                try {
                    // Only a non-empty buffer is written, and all of its size bytes are written at
                    // once.
                    if (((BufferedPipe) target).sink != null) {
                        if (((BufferedPipe) target).buffer.size > 0) {
                            ((BufferedPipe) target).sink.write(((BufferedPipe) target).buffer, ((BufferedPipe) target).buffer.size);
                        }
                    }
                } catch (IOException e) {
                    ((StreamConnection) ((BufferedPipe) target).listener).onFailure(e);
                }
                try {
                    if (((BufferedPipe) target).sink != null) {
                        ((BufferedPipe) target).sink.close();
                    }
                } catch (IOException e) {
                    ((StreamConnection) ((BufferedPipe) target).listener).onFailure(e);
                }
                // The source is closed last, and a failure here is also passed to the listener's
                // onFailure.
                try {
                    if (((BufferedPipe) target).source != null) {
                        ((BufferedPipe) target).source.close();
                        return;
                    }
                    return;
                } catch (IOException e) {
                    ((StreamConnection) ((BufferedPipe) target).listener).onFailure(e);
                    return;
                }
            case 24:
                startTransport();
                return;
            // Reads the reply that kind 26 stored.
            case 25:
                showLoadedPage();
                return;
            // Posts the page request on the calling thread and stores whatever postForm returns.
            case 26:
                // last_id is sent as a string. The response is left in pageResponse for kind 25 to
                // handle.
                JSONObject params = new JSONObject();
                // A failure building the parameters is only printed, and the request is still sent
                // with whatever was added.
                try {
                    params.put("action", "trending_kolangal");
                    params.put("last_id", "" + ((LoaderThread) target).lastId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((Grid_view) ((LoaderThread) target).activity).pageResponse = BundleRpcClient.postForm("https://api.example/apps/kolangal/data.php", params);
                return;
            // Closes the main activity.
            case 27:
                ((MainActivity) target).finish();
                return;
            case 28:
                DelayedRunnable delayedRunnable = (DelayedRunnable) target;
                // The dialog is dismissed only when the counter is exactly 20. Any other value
                // leaves it open.
                if (((ScreenshotClickListener) delayedRunnable.owner).activity.counter == 20) {
                    ((Dialog) delayedRunnable.dialog).dismiss();
                    return;
                }
                return;
            // Any kind without its own case ends here, including 8 and values above 28. The target
            // must then be a PaintProgressRunnable.
            default:
                PaintProgressRunnable progressRunnable = (PaintProgressRunnable) target;
                PaintActivity paintActivity = ((ScreenshotClickListener) progressRunnable.owner.owner.listener).activity;
                // Shows the activity's current counter in the progress dialog. The dialog is
                // dismissed only once the counter equals exactly 100.
                paintActivity.progressDialog.setProgress(paintActivity.counter);
                PaintActivity paintActivity2 = ((ScreenshotClickListener) progressRunnable.owner.owner.listener).activity;
                if (paintActivity2.counter == 100) {
                    paintActivity2.progressDialog.dismiss();
                    return;
                }
                return;
        }
    }

    /**
     * Fixed to kind 15, the app set ID expiry check, so callers need not pass the number.
     */
    public DeferredAction(AppSetIdStore appSetIdStore) {
        this.kind = 15;
        this.actionTarget = appSetIdStore;
    }
}
