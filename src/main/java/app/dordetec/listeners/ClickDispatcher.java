/*
 * One click handler whose kind chooses between unrelated actions. Kinds 0 and 1 treat target as a
 * PaintActivity, payload as a SeekBar and host as a TextView, and open the colour panel for one of
 * two colour targets. Any other kind treats target as an AdSession, payload as MessageData and
 * host as an Activity. It reports the click to the session's metrics callbacks, opens the
 * message's action URL, then dismisses the session and clears its message and callbacks. The casts
 * are unchecked, so the objects passed in must match the kind.
 */
package app.dordetec.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import operators.RunnableTask;
import events.EventLogger;
import messaging.ClickAction;
import display.AdSession;
import customtabs.CustomTabsIntentBuilder;
import metrics.MetricsRecorder;
import reactive.MetricsTask;
import model.MessageData;
import logging.Logger2;
import compat.IntentDefaults;
import compatapi.CustomTabsHelper;
import brinoria.tamil.dordetec.rangoli.designs.PaintActivity;

public final class ClickDispatcher implements View.OnClickListener {
	/**
	 * Fixed at construction. Only 0 and 1 are tested, and every other value takes the
	 * message-click path.
	 */
	public final int kind;
	public final Object target;
	public final Object payload;
	public final KeyEvent.Callback host;

	public ClickDispatcher(Object target, Object payload, KeyEvent.Callback host, int kind) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		int kind = this.kind;
		KeyEvent.Callback host = this.host;
		Object payload = this.payload;
		Object target = this.target;
		switch (kind) {
			// Kind 0 sets colorTarget to 0 and shows the static panel layout, the activity's head
			// layout, and the seek bar together with its label.
			case 0:
				((PaintActivity) target).colorTarget = 0;
                PaintActivity.closelyLayout.setVisibility(View.VISIBLE);
                ((PaintActivity) target).closelyHeadLayout.setVisibility(View.VISIBLE);
				((SeekBar) payload).setVisibility(View.VISIBLE);
				((TextView) host).setVisibility(View.VISIBLE);
				break;
			// Kind 1 opens the same panel but hides the seek bar and label, and sets colorTarget to
			// 1 instead of 0.
			case 1:
				((PaintActivity) target).colorTarget = 1;
                PaintActivity.closelyLayout.setVisibility(View.VISIBLE);
                ((PaintActivity) target).closelyHeadLayout.setVisibility(View.VISIBLE);
				((SeekBar) payload).setVisibility(View.GONE);
				((TextView) host).setVisibility(View.GONE);
				break;
			default:
				AdSession adSession = (AdSession) target;
				// Becomes 1 only when the URL's scheme is http or https in any letter case, and
				// decides whether a custom tab is tried before the plain view intent.
				int type = 0;
				// Metrics are reported only when the session has callbacks, and the cast requires
				// them to be a MetricsRecorder.
				if (adSession.callbacks != null) {
					Logger2.debug("Calling callback for click action");
					MessageData messageData = (MessageData) payload;
					MetricsRecorder metricsRecorder = (MetricsRecorder) adSession.callbacks;
					if (metricsRecorder.dataCollection.isEnabled()) {
						// With data collection on, a message with no action URL is recorded as
						// dismissed with a CLICK action. A message with a URL records the
						// impression first if it is not yet recorded, then its click-logging task
						// runs deferred on the recorder's io scheduler.
						if (messageData.actionUrl == null) {
							metricsRecorder.messageDismissed(ClickAction.CLICK);
						} else {
							EventLogger.debug("Attempting to record: message click to metrics logger");
							com.applovin.exoplayer2.a.n_2 logClick = new com.applovin.exoplayer2.a.n_2(16, metricsRecorder, messageData);
							MetricsTask task = new RunnableTask(logClick, 1);
							if (!metricsRecorder.impressionRecorded) {
								metricsRecorder.recordImpression();
							}
							MetricsRecorder.toTask(task.deferred(), metricsRecorder.schedulers.io);
						}
					} else {
						// With data collection off, the click is only logged as an action not
						// taken.
						metricsRecorder.logActionNotTaken("message click to metrics logger");
						new TaskCompletionSource().getTask();
					}
				}
				Activity activity = (Activity) host;
				// A message without an action URL gets no link to open; its click only dismisses it.
				Uri uri = ((MessageData) payload).actionUrl == null ? null : Uri.parse(((MessageData) payload).actionUrl);
				if (uri != null) {
					String scheme = uri.getScheme();
					// For example, a URL whose scheme is written "HTTPS" still gives type 1, while
					// a mailto scheme or a URL with no scheme leaves 0 and skips the custom tab.
					if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
						type = 1;
					}
				}
				if (type != 0) {
					Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
					intent.setPackage("com.android.chrome");
					// The custom tab path runs only if the package named in the intent offers the
					// custom tabs service. Otherwise control falls through to the plain VIEW
					// intent below.
					List<ResolveInfo> resolveInfoList = activity.getPackageManager().queryIntentServices(intent, 0);
					if (!(resolveInfoList == null || resolveInfoList.isEmpty())) {
						// The menu and toolbar item lists are copied into the intent only when the
						// builder holds them, and the instant-apps extra is always set.
						CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder(0);
						ArrayList arrayList = (ArrayList) builder.menuItems;
						if (arrayList != null) {
							((Intent) builder.intent).putParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS", arrayList);
						}
						ArrayList arrayList2 = (ArrayList) builder.toolbarItems;
						if (arrayList2 != null) {
							((Intent) builder.intent).putParcelableArrayListExtra("android.support.customtabs.extra.TOOLBAR_ITEMS", arrayList2);
						}
						((Intent) builder.intent).putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", builder.instantAppsEnabled);
						Intent intent2 = (Intent) builder.intent;
						Bundle bundle = (Bundle) builder.startAnimationBundle;
						// NO_HISTORY keeps the opened page out of the history stack once the user
						// leaves it, and NEW_TASK starts it in its own task.
						intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent2.setData(uri);
						Object lock = IntentDefaults.lock;
						CustomTabsHelper.startActivity(activity, intent2, bundle);
						// After the custom tab starts, the session is dismissed and its message
						// and callbacks are cleared. The method then returns so the fallback below
						// does not also run.
						adSession.dismiss(activity);
						adSession.inAppMessage = null;
						adSession.callbacks = null;
						return;
					}
				}
				// Fallback path. The uri may be null here when there is no action URL. The intent
				// is started only when both the URI and a resolving activity exist, and otherwise
				// a warning is logged. Either way the session is dismissed and cleared.
				Intent intent = new Intent("android.intent.action.VIEW", uri);
				ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(intent, 0);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (uri != null && resolveInfo != null) {
					activity.startActivity(intent);
				} else {
					Logger2.warn("Device cannot resolve intent for: android.intent.action.VIEW");
				}
				adSession.dismiss(activity);
				adSession.inAppMessage = null;
				adSession.callbacks = null;
		}
	}
}
