/*
 * Implements many unrelated callback, factory and stream interfaces in one class. The field kind
 * picks the behaviour and the field target holds the object that behaviour works on. Each
 * constructor sets one kind and target pair. Most methods cast target to the type they expect, so
 * calling a method on an adapter built for a different pairing fails at that cast with a
 * ClassCastException. Stream methods read bytes, shorts and skips from an InputStream target.
 * Other methods forward menu, window-inset, font, task and logging events to the target, and a few
 * build Glide fetchers or copy a stream to a file.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;

import appbar.DialogDismissListener;
import menus.MenuCallback;
import menus.MenuPresenterCallback;
import menus.MenuBuilder;
import menus.SubMenuBuilder;
import views.WindowInsetsListener;
import views.ScrollListener;
import views.ViewTags;
import views.RootInsets;
import views.WindowInsetsCompat;
import views.ViewCompatUtil;
import content.ContentListener;
import providers.TaskCallback;
import loaders.LoaderFactory;
import loaders.FetcherFactory;
import loaders.LoaderProvider;
import loaders.LoaderArgs;
import loaders.Fetcher;
import loaders.AssetFetcher;
import loaders.DefaultFetcher;
import encoders.DataEncoder;
import com.bumptech.glide.load.Options;
import headers.StreamReader;
import headers.EndOfStreamException;
import app.lifecycle.FragmentHost;
import app.lifecycle.FragmentInfo;
import connection.ResultListener;
import styles.ImageSource;
import holders.PropertyHolder;
import helpers.DispatchHelper;
import common.StateSource;
import common.SizeHolder;
import storage.StateHolder;
import api.Listener;
import api.AuthEvent;
import androidx.core.util.ObjectsCompat;
import util.DataHandle;
import appset.AppSetHolder;
import errors.ApiException;
import textstyle.FontState;
import utils.ConnectionUtils;
import androidx.drawerlayout.widget.DrawerLayout;
import layout.CoordinatorLayoutParams;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import brinoria.tamil.dordetec.rangoli.designs.Grid_view;
import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import brinoria.tamil.dordetec.rangoli.designs.R;

import measurement.ServiceConfig;
import measurement.ServiceBridge;
import measurement.ServiceWrapper;
import measurement.EventSession;
import measurement.LogSink;
import measurement.ServiceImpl;
import measurement.LogClient;
import measurement.EventSink;

public final class DispatchAdapter implements MenuCallback, MenuPresenterCallback, WindowInsetsListener, ContentListener, ScrollListener, TaskCallback, LoaderFactory, FetcherFactory, DataEncoder, LoaderProvider, StreamReader, FragmentHost, ResultListener, Continuation, LogClient, ServiceBridge, ImageSource, PropertyHolder
{
	/**
	 * Discriminator read by the switch statements in onMenuItemSelected, buildFetcher,
	 * onMenuOpened, toString and onApplyWindowInsets; the value must match the kind of object
	 * stored in target.
	 */
	public int kind;
    /**
     * Receiver of every forwarded call; its runtime type must match what the method being called
     * casts it to.
     */
    public Object target;

	/**
	 * Takes the pairing as given and does no checking; a wrong kind for the target only shows up
	 * later as a cast failure.
	 */
	public DispatchAdapter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Binds a toggle group under kind 26, which none of the switch statements shown here select
	 * on.
	 */
	public DispatchAdapter(MaterialButtonToggleGroup materialButtonToggleGroup) {
		this((Object) materialButtonToggleGroup, 26);
	}

	/**
	 * Needs a "data:image" prefix, a comma, and a part before the comma that ends in ";base64".
	 * For example "data:image/png;base64,AAAA" passes all three checks, and "AAAA" is decoded with
	 * Base64 DEFAULT flags. Base64.decode throws IllegalArgumentException on bad base64 text, so
	 * every kind of malformed input ends in that exception. An empty payload after the comma gives
	 * an empty stream.
	 */
	public static ByteArrayInputStream openDataUrl(String dataUrl) {
		ByteArrayInputStream inputStream;
		if (!dataUrl.startsWith("data:image")) {
			throw new IllegalArgumentException("Not a valid image data URL.");
		}
		int commaPos = dataUrl.indexOf(',');
		if (commaPos == -1) {
			throw new IllegalArgumentException("Missing comma in data URL.");
		}
		if (!dataUrl.substring(0, commaPos).endsWith(";base64")) {
			throw new IllegalArgumentException("Not a base64 image data URL.");
		}
		String base64Encoded = dataUrl.substring(commaPos + 1);
		byte[] decodedBytes = Base64.decode(base64Encoded, 0);
		inputStream = new ByteArrayInputStream(decodedBytes);
		return inputStream;
	}

	// Picks the sink for the given 1-based level, then logs the message with up to three arguments.
	public final void sendEvent(int context, String message, List list, boolean hasActiveEvents, boolean isGaEvent) {
		EventSink eventSink;
		Object wrapper = this.target;
		// Maps the 1-based level to a sink: 1, 2, 4 and 5 have their own sinks, and any other
		// value, including 3, 0 or a negative number, uses defaultSink. Each branch calls
		// ensureInitialized on the config before reading a sink field from it.
		switch (context - 1) {
		case 0: {
			ServiceConfig serviceConfig = ((ServiceImpl) ((ServiceWrapper) wrapper).service).config;
			ServiceImpl.ensureInitialized(serviceConfig);
			eventSink = serviceConfig.levelOneSink;
			break;
		}
		case 1: {
			Object service = ((ServiceWrapper) wrapper).service;
			// For levels 2 and 5, hasActiveEvents takes priority over isGaEvent. For example,
			// level 2 with hasActiveEvents false and isGaEvent true selects levelTwoGaSink.
			if (hasActiveEvents) {
				ServiceConfig serviceConfig = ((ServiceImpl) service).config;
				ServiceImpl.ensureInitialized(serviceConfig);
				eventSink = serviceConfig.levelTwoActiveSink;
				break;
			} else if (!isGaEvent) {
				ServiceConfig serviceConfig = ((ServiceImpl) service).config;
				ServiceImpl.ensureInitialized(serviceConfig);
				eventSink = serviceConfig.levelTwoNonGaSink;
				break;
			} else {
				ServiceConfig serviceConfig = ((ServiceImpl) service).config;
				ServiceImpl.ensureInitialized(serviceConfig);
				eventSink = serviceConfig.levelTwoGaSink;
				break;
			}
		}
		case 3: {
			ServiceConfig serviceConfig = ((ServiceImpl) ((ServiceWrapper) wrapper).service).config;
			ServiceImpl.ensureInitialized(serviceConfig);
			eventSink = serviceConfig.levelFourSink;
			break;
		}
		case 4: {
			Object service = ((ServiceWrapper) wrapper).service;
			if (hasActiveEvents) {
				ServiceConfig serviceConfig = ((ServiceImpl) service).config;
				ServiceImpl.ensureInitialized(serviceConfig);
				eventSink = serviceConfig.levelFiveActiveSink;
				break;
			} else if (!isGaEvent) {
				ServiceConfig serviceConfig = ((ServiceImpl) service).config;
				ServiceImpl.ensureInitialized(serviceConfig);
				eventSink = serviceConfig.levelFiveNonGaSink;
				break;
			} else {
				ServiceConfig serviceConfig = ((ServiceImpl) service).config;
				ServiceImpl.ensureInitialized(serviceConfig);
				eventSink = serviceConfig.levelFiveGaSink;
				break;
			}
		}
		default: {
			ServiceConfig serviceConfig = ((ServiceImpl) ((ServiceWrapper) wrapper).service).config;
			ServiceImpl.ensureInitialized(serviceConfig);
			eventSink = serviceConfig.defaultSink;
			break;
		}
		}
		// The first list element is passed ahead of the message and any others after it. An empty
		// list, or one with more than three elements, logs the message alone and drops all the
		// arguments.
		switch (list.size()) {
		case 1:
			eventSink.logWithArg(list.get(0), message);
			break;
		case 2:
			eventSink.logWithTwoArgs(list.get(0), message, list.get(1));
			break;
		case 3:
			eventSink.logWithThreeArgs(list.get(0), message, list.get(1), list.get(2));
			break;
		default:
			eventSink.logMessage(message);
			break;
		}
	}

	@Override
	public final long skip2(long byteCount) throws IOException {
		// A negative count skips nothing and returns 0. A count of 0 skips the loop and also
		// returns 0.
		if (byteCount < 0) {
			return 0L;
		}
		long bytesRemaining = byteCount;
		while (bytesRemaining > 0) {
			InputStream inputStream;
			inputStream = (InputStream) this.target;
			long n = inputStream.skip(bytesRemaining);
			if (n > 0) {
				bytesRemaining -= n;
				continue;
			}
			// InputStream.skip may return 0 without being at the end, so one byte is read to tell
			// a stalled skip apart from end of stream. A -1 stops the loop early.
			inputStream = (InputStream) this.target;
			if (inputStream.read() == -1) {
				break;
			}
			bytesRemaining--;
		}
		// Returns the number of bytes actually passed over. For example, asking for 10 on a stream
		// with 4 bytes left skips 4, then read returns -1, bytesRemaining stays 6, and the result
		// is 4.
		return byteCount - bytesRemaining;
	}

	@Override
	public final void onMenuClosed(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
		// Closing a submenu also closes its root menu, with false passed to close. The presenter's
		// callback is then told, if one is set.
		if (menuBuilder instanceof SubMenuBuilder) {
			((SubMenuBuilder) menuBuilder).getRootMenu().close(false);
		}
		MenuPresenterCallback menuPresenterCallback = ((androidx.appcompat.widget.OverflowMenuPresenter) this.target).callback;
		if (menuPresenterCallback != null) {
			menuPresenterCallback.onMenuClosed(menuBuilder, allMenusAreClosing);
		}
	}

	@Override
	public final void onLogEvent(String logMessage, Bundle params) {
		// Only an empty or null message is accepted; any other text throws IllegalStateException.
		// An accepted call logs an "_err" event with origin "auto", the given params and the
		// current wall-clock time.
		if (!TextUtils.isEmpty(logMessage)) {
			EventSession eventSession = (EventSession) this.target;
			eventSession.getClass();
			throw new IllegalStateException("Unexpected call on client side");
		}
		EventSession eventSession = (EventSession) this.target;
		ServiceImpl serviceImpl = (ServiceImpl) eventSession.service;
		// Calling getClass on clock makes a null clock fail here with a NullPointerException
		// before the event is logged.
		serviceImpl.clock.getClass();
		eventSession.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
	}

	@Override
	public final boolean encodeToFile(Object data, File file, Options options) {
		InputStream inputStream = (InputStream) data;
		ArrayPool arrayPool = (ArrayPool) this.target;
		// Borrows a 64 KiB byte array from the pool; the finally block always hands it back with
		// put, so the pool does not lose arrays on failure. The input stream is never closed here,
		// so it stays the caller's to close.
		byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
		boolean encoded = false;
		OutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(file);
			while (true) {
				int read = inputStream.read(buffer);
				if (read == -1) {
					break;
				}
				outputStream.write(buffer, 0, read);
			}
			// Closing inside the try means a failed flush on close is caught as well. encoded
			// becomes true only after the whole copy and the close both succeed. The second close
			// in finally swallows its own IOException.
			outputStream.close();
			encoded = true;
		} catch (IOException e) {
			// Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
			// for the tag; the method then returns false and does not rethrow.
			if (Log.isLoggable("StreamEncoder", 3)) {
				Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
			}
		} finally {
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException ignored) {
				}
			}
			arrayPool.put(buffer);
		}
		return encoded;
	}

	@Override
	public final short readByte() throws IOException {
		// InputStream.read gives a value from 0 to 255 or -1. End of stream becomes
		// EndOfStreamException rather than a sentinel value, so callers never see -1.
		int i = ((InputStream)this.target).read();
		if (i == -1) {
			throw new EndOfStreamException();
		} else {
			return (short)i;
		}
	}

	@Override
	public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem selectedItem) {
		MainActivity mainActivity;
		// An adapter of kind 0 handles no navigation items and returns false before target is
		// read.
		switch (this.kind) {
		case 0:
			return false;
		}
		NavigationView.OnNavigationItemSelectedListener navigationListener = (NavigationView.OnNavigationItemSelectedListener) this.target;
		if (navigationListener == null) {
			return false;
		}
        // The listener must actually be a MainActivity; any other listener type fails this cast.
        mainActivity = (MainActivity) navigationListener;
		int itemId = selectedItem.getItemId();
		if (itemId == R.id.action_home) {
			// Home only closes the drawer.
		} else if (itemId == R.id.action_notif) {
			// Every branch except home resets the activity's count to 0 before acting.
			mainActivity.count = 0;
			mainActivity.openNotifications();
		} else if (itemId == R.id.action_saved) {
			mainActivity.count = 0;
			// Stores a title and a category id (0 here, 5 for favourites) in prefs before starting
			// Grid_view.
			MainActivity.prefs.putString(mainActivity.getApplicationContext(), "tooltitle", "சேமித்த கோலங்கள்");
			MainActivity.prefs.putInt(mainActivity.getApplicationContext(), "cat_id", 0);
			Intent intent = new Intent(mainActivity, Grid_view.class);
			mainActivity.startActivity(intent);
		} else if (itemId == R.id.action_favorite) {
			mainActivity.count = 0;
			MainActivity.prefs.putString(mainActivity.getApplicationContext(), "tooltitle", "பிடித்தமானவைகள்");
			MainActivity.prefs.putInt(mainActivity.getApplicationContext(), "cat_id", 5);
			Intent intent2 = new Intent(mainActivity, Grid_view.class);
			mainActivity.startActivity(intent2);
		} else if (itemId == R.id.action_feedback) {
			mainActivity.count = 0;
			mainActivity.showFeedbackDialog();
		} else if (itemId == R.id.action_share) {
			mainActivity.count = 0;
			// Builds a plain-text ACTION_SEND intent with a subject and a body, and shows it
			// through a chooser titled with the share_using string.
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			String shareBody = "\n\nகோலங்கள்";
			String shareSubBody = "\n" + " வாசலில் வண்ணம் சேர்க்கும் அழகான புள்ளி கோலங்கள், கம்பிக்கோலங்கள், ரங்கோலி கோலங்களின் புதிய வடிவமைப்புகளை காணவும் அவைகளை முறையாக பயிற்சி செய்திட மலர் கோலங்கள் செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்கை கிளிக் செய்யுங்கள் !"
					+ "\n" + "https://apps.example/dordetec" + " " + "\n\n";
			i.putExtra(Intent.EXTRA_SUBJECT, shareBody);
			i.putExtra(Intent.EXTRA_TEXT, shareSubBody);
			mainActivity.startActivity(Intent.createChooser(i, mainActivity.getResources().getString(R.string.share_using)));
		} else if (itemId == R.id.action_rateus) {
			mainActivity.count = 0;
			// Both the rate and policy actions first check for a network connection and show a
			// toast instead when none is found.
			if (ConnectionUtils.isNetworkAvailable(mainActivity)) {
				try {
					// Tries the market scheme first. If no app handles it, falls back to playStoreUrl.
					mainActivity.startActivity(mainActivity.buildStoreIntent("market://details"));
				} catch (ActivityNotFoundException anfe) {
					mainActivity.startActivity(mainActivity.buildStoreIntent(mainActivity.playStoreUrl));
				}
			} else {
				ConnectionUtils.showToast(mainActivity, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
			}
		} else if (itemId == R.id.action_policy) {
			mainActivity.count = 0;
			if (ConnectionUtils.isNetworkAvailable(mainActivity)) {
				mainActivity.showPrivacyPolicy();
			} else {
				ConnectionUtils.showToast(mainActivity, "உங்கள் இணையச் சேவையை சரிபார்க்கவும்");
			}
		}
		// Reached by every item, including unmatched ids, so the drawer always closes and the
		// method always returns true once target is a non-null MainActivity.
		DrawerLayout drawer = (DrawerLayout) mainActivity.findViewById(R.id.drawer_layout);
		drawer.closeDrawers();
		return true;
	}

	@Override
	public final Fetcher buildFetcher(LoaderArgs args) {
		// Kind 11 reads from the target AssetManager; every other kind gets a DefaultFetcher. This
		// adapter is passed to both as the factory they call back into.
		switch (this.kind) {
		case 11:
			return new AssetFetcher((AssetManager) this.target, this);
		}
		return new DefaultFetcher(this);
	}

	@Override
	public final int getItemWidth(Object item) {
		// The item must be a SizeHolder; this method and isItemCheckable only read its fields and
		// ignore target.
		return ((SizeHolder) item).width;
	}

	@Override
	public final boolean isItemCheckable(Object item) {
		return ((SizeHolder) item).checkable;
	}

	@Override
	public final void onMenuOpened(MenuBuilder menuBuilder) {
		// Only kind 0 reacts; all other kinds do nothing.
		switch (this.kind) {
		case 0:
			DialogDismissListener dialogDismissListener = (DialogDismissListener) this.target;
			ActionMenuView actionMenuView = dialogDismissListener.decorToolbar.toolbar.menuView;
			boolean overflowMenuShowing = false;
			if (actionMenuView != null) {
				androidx.appcompat.widget.OverflowMenuPresenter presenter = new androidx.appcompat.widget.OverflowMenuPresenter(actionMenuView);
				if (presenter != null && presenter.isOverflowMenuShowing()) {
					overflowMenuShowing = true;
				}
			}
			Window.Callback callback = dialogDismissListener.windowCallback;
			// When the overflow menu is already showing, the open event is reported to the window
			// callback as a panel close. Otherwise onMenuOpened is sent only if onPreparePanel
			// returns true.
			if (overflowMenuShowing) {
				callback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menuBuilder);
			} else if (callback.onPreparePanel(0, null, menuBuilder)) {
				callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menuBuilder);
			}
			break;
		}
	}

	@Override
	public final boolean onSubMenuOpened(MenuBuilder menuBuilder) {
		// The presenter's own root menu is ignored and returns false.
		if (menuBuilder == ((androidx.appcompat.widget.OverflowMenuPresenter) this.target).menu) {
			return false;
		}
		((androidx.appcompat.widget.OverflowMenuPresenter) this.target).openSubMenuId = ((SubMenuBuilder) menuBuilder).item.id;
		MenuPresenterCallback menuPresenterCallback = ((androidx.appcompat.widget.OverflowMenuPresenter) this.target).callback;
		if (menuPresenterCallback != null) {
			return menuPresenterCallback.onSubMenuOpened(menuBuilder);
		}
		return false;
	}

	@Override
	public final Object then(Task task) {
		AppSetHolder appSetIdHolder = (AppSetHolder) this.target;
		// Successful and cancelled tasks pass through unchanged, as do failures whose exception is
		// not an ApiException.
		if (task.isSuccessful() || task.isCanceled()) {
			return task;
		}
		Exception exception = task.getException();
		if (!(exception instanceof ApiException)) {
			return task;
		}
		int statusCode = ((ApiException) exception).status.statusCode;
		// Status 15 and 43000 turn into failed tasks with readable messages. Codes 17 and 43001 to
		// 43003 request the ID again from the same client. Any other code returns the original
		// failed task.
		switch (statusCode) {
		case 15:
			return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
		case 17:
		case 43001:
		case 43002:
		case 43003:
			return ((AppSetIdClient) appSetIdHolder.client).getAppSetIdInfo();
		case 43000:
			return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
		}
		return task;
	}

	@Override
	public final String toString() {
		// Kind 4 prints the wrapped ContentInfo and kind 17 appends the FragmentInfo. All other
		// kinds use Object.toString.
		switch (this.kind) {
		case 4:
			return "ContentInfoCompat{" + ((ContentInfo)this.target) + "}";
		case 17:
			return super.toString() + "{fragment=" + ((FragmentInfo)this.target) + "}";
		default:
			return super.toString();
		}
	}

	@Override
	public final int readFully(int length, byte[] buffer) throws IOException {
        // Loops because a single read may return fewer bytes than asked for.
        int totalBytesRead = 0;
        int bytesRead = 0;
		InputStream inputStream;
        while (totalBytesRead < length) {
			inputStream = (InputStream)this.target;
            bytesRead = inputStream.read(buffer, totalBytesRead, length - totalBytesRead);
			if (bytesRead == -1) {
				break;
			}
			totalBytesRead += bytesRead;
		}
        // End of stream is an error only when nothing was read at all; a partial fill returns the
        // short count. For example, asking for 8 bytes with 3 left returns 3, and a following call
        // throws. A length of 0 returns 0 without reading.
        if (totalBytesRead == 0 && bytesRead == -1) {
			throw new EndOfStreamException();
        } else {
            return totalBytesRead;
        }
	}

	@Override
	public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
		WindowInsetsCompat insetsCompat;
		// Kind 2 handles a CoordinatorLayout; every other kind treats target as an AppBarLayout.
		switch(this.kind) {
		case 2:
			CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.target;
			// Work is done only when the insets differ from the layout's last ones. The layout is
			// told not to draw only when there is no top stable inset and no background.
			if (!ObjectsCompat.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
				// coordinatorLayout.y_3 = insets; (private in coordinatorlayout 1.1.0, no public setter)
				boolean hasTopStableInset = insets.getStableInsetTop() > 0;
				// coordinatorLayout.z_3 = hasTopStableInset; (private in coordinatorlayout 1.1.0, no public setter)
				coordinatorLayout.setWillNotDraw(!hasTopStableInset && coordinatorLayout.getBackground() == null);
				RootInsets root = insets.rootInsets;
				if (!root.hasSystemInsets()) {
					int childCount = coordinatorLayout.getChildCount();
					for(int i = 0; i < childCount; i++) {
						View child = coordinatorLayout.getChildAt(i);
						WeakHashMap tags = ViewTags.tags;
						boolean laidout = ViewCompatUtil.isLaidOut(child);
						if (laidout && ((CoordinatorLayoutParams)child.getLayoutParams()).behavior != null && root.hasSystemInsets()) {
							break;
						}
					}
				}
				// Requests a layout pass so the new insets take effect.
				coordinatorLayout.requestLayout();
			}
			// Both branches return the incoming insets unchanged, so nothing is consumed for views
			// further down.
			insetsCompat = insets;
			break;
		default:
			AppBarLayout appBarLayout = (AppBarLayout)this.target;
			appBarLayout.getClass();
			WeakHashMap viewTags = ViewTags.tags;
			WindowInsetsCompat newInsets;
			// Insets count only once the app bar has been laid out; before that, null is compared
			// against the root insets.
			if (ViewCompatUtil.isLaidOut(appBarLayout)) {
				newInsets = insets;
			} else {
				newInsets = null;
			}
			if (!ObjectsCompat.equals(androidx.core.view.ViewCompat.getRootWindowInsets(appBarLayout), newInsets)) {
				// appBarLayout.p = newInsets; (private in material 1.2.1, no public setter)
				appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && newInsets != null && newInsets.getStableInsetTop() > 0));
				appBarLayout.requestLayout();
			}
            insetsCompat = insets;
		}
		return insetsCompat;
	}

	@Override
	public final void onFontLoaded(Typeface typeface) {
		FontState fontState = (FontState) this.target;
		// Recalculates only when updateTypeface reports a change, passing false to recalculate.
		if (fontState.updateTypeface(typeface)) {
			fontState.recalculate(false);
		}
	}

	/**
	 * Kind 18 with an empty ArrayList as target.
	 */
	public DispatchAdapter() {
		this.kind = 18;
		this.target = new ArrayList<>();
	}

	public DispatchAdapter(androidx.activity.result.d_2 activity) {
		this.kind = 13;
		this.target = new DispatchHelper(this);
	}

	/**
	 * Sets big-endian order on the caller's buffer itself, so later reads by other holders of that
	 * buffer see the same order.
	 */
	public DispatchAdapter(ByteBuffer buffer) {
		this.kind = 6;
		this.target = buffer;
		buffer.order(ByteOrder.BIG_ENDIAN);
	}

	public DispatchAdapter(ContentInfo contentInfo) {
		this.kind = 4;
        // Rejects null up front, so the ContentInfo getters below never see a null target.
        if (contentInfo == null) {
            throw new NullPointerException();
        }
		this.target = (ContentInfo)contentInfo;
	}

	public DispatchAdapter(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 29;
        if (swipeDismissBehavior == null) {
            throw new NullPointerException();
        }

		// Both swipe distances are clamped into the range 0 to 1 before being set; 0.1 and 0.6
		// already lie inside it, so they pass through unchanged.
		float alphaStartSwipeDistance = 0.1F;
		float alphaEndSwipeDistance = 0.6F;
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) swipeDismissBehavior;
        behavior.setStartAlphaSwipeDistance(Math.min(Math.max((float) 0, alphaStartSwipeDistance), (float) 1));
        behavior.setEndAlphaSwipeDistance(Math.min(Math.max((float) 0, alphaEndSwipeDistance), (float) 1));
        behavior.setSwipeDirection(0);
	}

	public final long readUnsignedInt() {
		// Masking with 0xffffffffL turns the signed int into its unsigned value. For example,
		// bytes FF FF FF FE read as -2 and become 4294967294.
		return ((ByteBuffer)this.target).getInt() & 0xffffffffL;
	}

	public final void skipBytes(int bytesToSkip) {
		// Calls position through Buffer so the call resolves to the Buffer method. A negative
		// count moves backwards, and a new position outside 0 to limit throws
		// IllegalArgumentException.
		ByteBuffer buffer = (ByteBuffer) this.target;
		((Buffer) buffer).position(buffer.position() + bytesToSkip);
	}

	@Override
	public final Object createStateHolder() {
		// Copies authEvent and dataHandle from the target StateSource into a new StateHolder each
		// time it is called.
		StateSource source = (StateSource) this.target;
		StateHolder holder = new StateHolder((AuthEvent) source.authEvent, (DataHandle) source.dataHandle);
		return holder;
	}

	@Override
	public final ClipData getClip2() {
		return ((ContentInfo) this.target).getClip();
	}

	@Override
	public final void addListener(Listener listener) {
		com.google.android.gms.common.api.internal.i_2 googleApi = (com.google.android.gms.common.api.internal.i_2) this.target;
		googleApi.e(listener);
	}

	@Override
	public final void onLoadFailed(String name, int exitCode, Throwable exception, byte[] data, Map responseHeaders) {
		// Forwards every argument unchanged to the target sink.
		LogSink logSink = (LogSink) this.target;
		logSink.handleLoadFailure(name, exitCode, exception, data, responseHeaders);
	}

	@Override
	public final com.bumptech.glide.load.data.LocalUriFetcher openUri(Uri uri) {
		// Each call creates a new fetcher over the target ContentResolver.
		return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) this.target, uri);
	}

	@Override
	public final com.bumptech.glide.load.data.AssetPathFetcherOfKind openAsset(AssetManager assetManager, String assetPath) {
		return new com.bumptech.glide.load.data.AssetPathFetcherOfKind(assetManager, assetPath, 1);
	}

	// Big-endian: high byte first.
	@Override
	public final int readUnsignedShort() throws IOException {
		// Each readByte is 0 to 255, so bytes 0x12 then 0x34 give 0x1234, which is 4660. End of
		// stream on either byte throws EndOfStreamException.
		return this.readByte() << 8 | this.readByte();
	}

	@Override
	public final int getFlags2() {
		// This getter and the other ContentInfo getters below assume the kind-4 constructor was
		// used.
		return ((ContentInfo) this.target).getFlags();
	}

	@Override
	public final ContentInfo getContentInfo() {
		return (ContentInfo) this.target;
	}

	@Override
	public final int getSource2() {
		return ((ContentInfo) this.target).getSource();
	}
}
