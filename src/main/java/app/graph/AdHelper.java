/*
 * Bundles several unrelated helpers into one class, where the int kind decides which objects the
 * two Object fields hold. The helpers are a cross-process file lock, JSON persistence of
 * installation details, HTTP/2-style frame logging, header-list editing, preference reads and
 * writes, state listeners for an adapter or load balancer, and download cancellation. Each
 * constructor sets kind and fills resource and lockOrLogger with the objects its methods later
 * cast. A method called on a holder built for another kind fails with a ClassCastException or a
 * null dereference. readInstallation and writeInstallation share the lazily resolved file from
 * getInstallationFile, and the lock from createProcessLock stays held until releaseLock.
 */
package app.graph;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.b4_2;

import appcore.AppInstance;

import balancer.DemoAdapter;
import balancer.LoadBalancer;
import balancer.Ref;

import bytes.Buffer;
import bytes.ByteString;
import bytes.SegmentedByteString;

import com.bumptech.glide.StaticHelpers;

import frames.ErrorCode;

import headers.HeaderList;

import html.HtmlBuilder;

import app.installation.PersistedInstallationEntry;
import app.installation.RegistrationStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

import message.MessageData;
import message.MessagePayload;

import org.json.JSONException;
import org.json.JSONObject;

import request.HeadersBuilder;

import rpc.AddressGroup;
import rpc.Attributes;
import rpc.ConnectivityState;
import rpc.DownloadRunnable;
import rpc.StateInfo;
import rpc.StateListener;
import rpc.Subchannel;

import transport.ClientTransport;
import transport.SettingId;
import transport.Settings;

import url.Url;

/**
 * Multi-purpose holder whose fields and behaviour depend on {@link #kind}.
 */
public final class AdHelper implements StateListener {

    /**
     * Chooses the roles of the two fields as (resource, lockOrLogger): 7 is (FileChannel,
     * FileLock), 8 is (File set lazily, AppInstance), 13 is (DownloadRunnable, ScheduledFuture),
     * 14 is (Logger, Level), 16 is (Url, HeaderList) and 17 is two AtomicLongs. Only onStateChange
     * and toString branch on kind; the other methods simply cast the fields.
     */
    public int kind;
    /**
     * Besides its per-kind role, putInt and putString overwrite this field with the editor they
     * last created.
     */
    public Object lockOrLogger;
    /**
     * Every preference read or write replaces this field with the SharedPreferences instance,
     * whatever the kind.
     */
    public Object resource;

    /**
     * Leaves both object fields null, and the second argument is not stored.
     */
    public AdHelper(int kind, Object ignored) {
        this.kind = kind;
    }

    /**
     * Acquires a file lock shared across processes; returns null when it cannot be acquired.
     */
    public static AdHelper createProcessLock(Context context) {
        // Declared outside the try so the catch can undo whichever of these were already obtained.
        RandomAccessFile lockFile = null;
        FileChannel channel = null;
        FileLock lock = null;
        try {
            final File handle = new File(context.getFilesDir(), "generatefid.lock");
            lockFile = new RandomAccessFile(handle, "rw");

            channel = lockFile.getChannel();
            // Blocks until no other process holds the lock. If this JVM already holds an
            // overlapping lock, OverlappingFileLockException goes to the catch.
            lock = channel.lock();

            // Stores the channel as resource and the lock as lockOrLogger, the roles releaseLock
            // expects. Other processes stay blocked until releaseLock is called.
            return new AdHelper(7, channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);

            // Undoes in reverse order, releasing the lock before closing its channel. Errors here
            // are ignored because the method already signals failure with null.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after a failure, since success returns inside the try.
        return null;
    }

    /**
     * Hex preview of the buffer, cut after 64 bytes.
     */
    public static String previewBytes(Buffer buffer) {
        long length = buffer.size;
        // Buffers of up to 64 bytes are shown whole, so 3 bytes give six hex digits and no suffix.
        if (length <= 64) {
            return (length == 0 ? ByteString.EMPTY : new SegmentedByteString(buffer, (int) length)).hex();
        }
        // Longer buffers show only their first 64 bytes. A 100-byte buffer gives 128 hex digits
        // followed by "...".
        int bound = (int) Math.min(length, 64);
        ByteString byteString = (bound == 0 ? ByteString.EMPTY : new SegmentedByteString(buffer, bound));
        return byteString.hex() + "...";
    }

    @Override
    public void onStateChange(StateInfo stateInfo) {
        // Kind 18 forwards through a pausable adapter. Every other kind treats lockOrLogger as the
        // LoadBalancer and resource as the Subchannel whose state changed.
        switch (kind) {
            case 18: {
                DemoAdapter adapter = (DemoAdapter) lockOrLogger;
                // The latest state is recorded even while paused; only delivery to the listener in
                // resource is held back.
                adapter.lastState = stateInfo;
                if (!adapter.paused) {
                    ((StateListener) resource).onStateChange(stateInfo);
                }
                return;
            }
            default: {
                LoadBalancer balancer = (LoadBalancer) lockOrLogger;
                Subchannel subchannel = (Subchannel) resource;
                HashMap subchannels = balancer.subchannels;
                AddressGroup addressGroup = subchannel.getAddresses();
                // Rebuilds the map key with empty attributes and acts only if the map still points
                // at this exact subchannel. Updates from a subchannel that has been replaced or
                // removed are therefore dropped.
                if (subchannels.get(new AddressGroup(addressGroup.addresses, Attributes.EMPTY)) == subchannel) {
                    ConnectivityState state = stateInfo.state;
                    // Both failure and idle ask the balancer's helper to refresh name resolution.
                    if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.IDLE) {
                        balancer.helper.refreshNameResolution();
                    }
                    ConnectivityState newState = stateInfo.state;
                    // An idle subchannel is asked to connect again right away.
                    if (newState == ConnectivityState.IDLE) {
                        subchannel.requestConnection();
                    }
                    Ref stateRef = LoadBalancer.stateOf(subchannel);
                    // A subchannel in TRANSIENT_FAILURE keeps that state until it becomes READY or shuts down.
                    if (!((StateInfo) stateRef.value).state.equals(ConnectivityState.TRANSIENT_FAILURE)
                            || !newState.equals(ConnectivityState.CONNECTING) && !newState.equals(ConnectivityState.IDLE)) {
                        // Example: with TRANSIENT_FAILURE stored and IDLE arriving, this block is
                        // skipped and balancing is not recomputed. With READY stored and IDLE
                        // arriving, IDLE is stored and updateBalancingState runs.
                        stateRef.value = stateInfo;
                        balancer.updateBalancingState();
                    }
                }
                return;
            }
        }
    }

    /**
     * Sets the runnable's cancelled flag, then cancels the future with false so a task already
     * running is not interrupted and only the flag reaches it.
     */
    public void cancel() {
        ((DownloadRunnable) resource).cancelled = true;
        ((ScheduledFuture) lockOrLogger).cancel(false);
    }

    /**
     * Returns null for any event other than a back-key release, so key-down events and other keys
     * stay unhandled here. On release it calls the listener with the ViewGroup as the clicked view
     * and returns true, or returns false when no listener is set.
     */
    public Boolean handleBackKey(KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            View.OnClickListener onClickListener = (View.OnClickListener) lockOrLogger;
            if (onClickListener != null) {
                onClickListener.onClick((ViewGroup) resource);
                return true;
            }
            return false;
        }
        return null;
    }

    /**
     * Uses double-checked lazy initialisation. The outer check skips locking once the path is set,
     * and the inner check stops two threads from both building it. The name embeds the app's
     * persistence key, so each key gets its own file.
     */
    public File getInstallationFile() {
        if ((File) resource == null) {
            synchronized (this) {
                if ((File) resource == null) {
                    AppInstance app = (AppInstance) lockOrLogger;
                    app.checkNotDeleted();
                    resource = new File(app.context.getFilesDir(),
                            "PersistedInstallation." + ((AppInstance) lockOrLogger).getPersistenceKey() + ".json");
                }
            }
        }

        return (File) resource;
    }

    /**
     * Caches the preferences object in resource as a side effect. A missing key reads as 0.
     */
    public int getInt(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("", Context.MODE_PRIVATE);
        resource = pref;
        return pref.getInt(key, 0);
    }

    /**
     * Caches the preferences object in resource as a side effect. A missing key reads as an empty
     * string.
     */
    public String getString(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences("", Context.MODE_PRIVATE);
        resource = pref;
        return pref.getString(key, "");
    }

    /**
     * Sets a header, replacing any existing headers with the same name.
     */
    public void setHeader(String name, String value) {
        HeadersBuilder headers = (HeadersBuilder) lockOrLogger;

        // Names must be non-empty and, like values, may contain only chars 0x20 to 0x7E, so a tab
        // or newline is rejected. The message gives the offending char's hex code and its index.
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0, length = name.length(); i < length; i++) {
            char c = name.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(
                        String.format((Locale.US), "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }

        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        // Values are checked before trimming, so leading and trailing spaces pass here and are
        // stripped only when stored.
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unexpected char %#04x at %d in header value: %s", (int) c, i, value));
            }
        }

        // The list alternates name and value entries, so only even indices hold names.
        ArrayList<String> namesAndValues = headers.namesAndValues;
        int i = 0;
        while (i < namesAndValues.size()) {
            // Matching ignores case. Removing twice at i drops the name and its value, and
            // stepping back 2 cancels the increment so the entry that slid into i is checked too.
            // Example: [Accept, a, ACCEPT, b] with name "accept" loses both pairs.
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                i -= 2;
            }
            i += 2;
        }

        // Appended at the end, so a replaced header moves to the last position.
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
    }

    /**
     * Writes the passed installation details.
     */
    public void writeInstallation(PersistedInstallationEntry prefs) {

        JSONObject obj;
        try {
            obj = new JSONObject();
            obj.put("Fid", prefs.firebaseInstallationId);
            // Status is stored as the enum ordinal and read back through values(), so reordering
            // RegistrationStatus changes the meaning of stored files.
            obj.put("Status", prefs.registrationStatus.ordinal());
            obj.put("AuthToken", prefs.authToken);
            obj.put("RefreshToken", prefs.refreshToken);
            obj.put("TokenCreationEpochInSecs", prefs.tokenCreationEpochInSecs);
            obj.put("ExpiresInSecs", prefs.expiresInSecs);
            obj.put("FisError", prefs.fisError);
            AppInstance app = (AppInstance) lockOrLogger;
            app.checkNotDeleted();
            // The JSON goes to a temp file in the same directory first. It replaces the
            // installation file by rename only once fully written and closed, rather than being
            // truncated and rewritten in place.
            File temp = File.createTempFile("PersistedInstallation", "tmp", app.context.getFilesDir());
            FileOutputStream out = new FileOutputStream(temp);
            try {
                out.write(obj.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
            // If the rename fails, the temp file is removed so a failed write leaves no stray file
            // behind.
            if (!temp.renameTo(getInstallationFile())) {
                temp.delete();
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException exception) {

        } catch (IOException exception) {

        }
    }

    public void logData(int direction, int streamId, Buffer buffer, int byteCount, boolean inFinished) {

        // Each log method checks isEnabled first, so the message and hex preview are built only
        // when the level is loggable.
        if (isEnabled()) {
            ((Logger) resource).log((Level) lockOrLogger, HtmlBuilder.formatDirection(direction)
                    + " DATA: streamId=" + streamId
                    + " endStream=" + inFinished
                    + " length=" + byteCount
                    + " bytes=" + previewBytes(buffer));
        }
    }

    public void logGoAway(int direction, int lastGoodStreamId, ErrorCode errorCode, ByteString debugData) {

        if (isEnabled()) {
            // Copies the debug data into a fresh Buffer because previewBytes reads from a Buffer.
            Buffer buffer = new Buffer();
            debugData.write(buffer);
            ((Logger) resource).log((Level) lockOrLogger, HtmlBuilder.formatDirection(direction)
                    + " GO_AWAY: lastStreamId=" + lastGoodStreamId
                    + " errorCode=" + errorCode + " length=" + debugData.size()
                    + " bytes=" + previewBytes(buffer));
        }
    }

    public void logPing(int direction, long payload1) {

        if (isEnabled()) {
            ((Logger) resource).log((Level) lockOrLogger, HtmlBuilder.formatDirection(direction) + " PING: ack=false bytes=" + payload1);
        }
    }

    public void logRstStream(int direction, int streamId, ErrorCode errorCode) {

        if (isEnabled()) {
            ((Logger) resource).log((Level) lockOrLogger, HtmlBuilder.formatDirection(direction) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    public void logSettings(int direction, transport.Settings settings) {

        if (isEnabled()) {
            Logger logger = (Logger) resource;
            Level level = (Level) lockOrLogger;
            StringBuilder sb = new StringBuilder().append(HtmlBuilder.formatDirection(direction));

            sb.append(" SETTINGS: ack=");
            sb.append(false);
            sb.append(" settings=");
            // EnumMap keeps SettingId declaration order. The log therefore lists only the settings
            // that are set, always in the same order.
            EnumMap<SettingId, Integer> descriptions = new EnumMap<>(SettingId.class);
            for (SettingId option : SettingId.values()) {
                if (settings.isSet(option.id)) {
                    // Setting values are indexed by each option's numeric id.
                    descriptions.put(option, settings.values[option.id]);
                }
            }
            sb.append(descriptions.toString());
            logger.log(level, sb.toString());
        }
    }

    public void logWindowUpdate(int direction, int streamId, long windowSizeIncrement) {

        if (isEnabled()) {
            ((Logger) resource).log((Level) lockOrLogger, HtmlBuilder.formatDirection(direction) + " WINDOW_UPDATE: streamId=" + streamId
                    + " windowSizeIncrement=" + windowSizeIncrement);
        }
    }

    /**
     * Keeps the preferences in resource and the editor in lockOrLogger. commit writes
     * synchronously before returning.
     */
    public void putInt(Context context, String name, int value) {

        SharedPreferences preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
        resource = preferences;
        ((SharedPreferences.Editor) (lockOrLogger = preferences.edit())).putInt(name, value);
        ((SharedPreferences.Editor) lockOrLogger).commit();
    }

    public void putString(Context context, String key, String value) {

        SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
        resource = prefs;
        SharedPreferences.Editor editor = prefs.edit();
        lockOrLogger = editor;
        editor.putString(key, value);
        ((SharedPreferences.Editor) lockOrLogger).commit();
    }

    /**
     * Reads (and returns) the currently stored installation details.
     */
    public PersistedInstallationEntry readInstallation() {
        JSONObject jsonObject;
        // Reads the whole file in 16 KiB chunks, and read returning -1 at end of file ends the
        // loop.
        byte[] buffer = new byte[16384];
        try (FileInputStream input = new FileInputStream(getInstallationFile())) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            for (; ; ) {
                int read = input.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            jsonObject = new JSONObject(output.toString());

        } catch (IOException | JSONException exception) {
            // A missing file, a read error or malformed JSON all fall back to an empty object.
            // Every field below then takes its default: null strings, status ordinal 0 and zero
            // times.
            jsonObject = new JSONObject();

        }

        String firebaseInstallationId = jsonObject.optString("Fid", null);
        int registrationStatus = jsonObject.optInt("Status", 0);
        String authToken = jsonObject.optString("AuthToken", null);
        String refreshToken = jsonObject.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = jsonObject.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = jsonObject.optLong("ExpiresInSecs", 0L);
        String fisError = jsonObject.optString("FisError", null);
        int unset = PersistedInstallationEntry.UNSET;
        b4_2 builder = new b4_2(7);
        // f and e are set to 0 here and later replaced by the parsed values.
        builder.f = 0L;
        builder.j(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.a = firebaseInstallationId;
        builder.j(RegistrationStatus.values()[registrationStatus]);
        builder.c = authToken;
        builder.d = refreshToken;
        builder.f = tokenCreationEpochInSecs;
        builder.e = expiresInSecs;
        builder.g = fisError;
        return builder.h();
    }

    @Override
    public String toString() {

        // Kind 10 keeps its text in resource, kind 16 prints its Url, and other kinds use
        // Object.toString.
        switch (kind) {
            case 10:
                return (String) resource;

            case 16:
                StringBuilder result = new StringBuilder();
                result.append("Request{url=").append(((Url) resource)).append('}');
                return result.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Releases the lock before closing its channel. An IOException is logged and not rethrown.
     */
    public void releaseLock() {
        try {
            ((FileLock) lockOrLogger).release();
            ((FileChannel) resource).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Zeroes both counters of a kind 17 holder as two separate sets, not one atomic step.
     */
    public void resetCounters() {
        ((AtomicLong) resource).set(0L);
        ((AtomicLong) lockOrLogger).set(0L);
    }

    /**
     * Takes its arguments in the order kind, resource, lockOrLogger. The overload below takes
     * lockOrLogger, resource, kind, so mixing them up puts objects in the wrong roles.
     */
    public AdHelper(int kind, Object resource, Object lockOrLogger) {
        this.kind = kind;
        this.resource = resource;
        this.lockOrLogger = lockOrLogger;
    }

    public AdHelper(Object lockOrLogger, Object resource, int kind) {
        this.kind = kind;
        this.lockOrLogger = lockOrLogger;
        this.resource = resource;
    }

    /**
     * The second argument is unused, so this behaves like the one-argument copy.
     */
    public AdHelper(AdHelper other, int ignored) {
        this(other);
    }

    /**
     * Builds a kind 16 request from a holder whose resource is a Url and whose lockOrLogger is a
     * HeadersBuilder, wrapping the builder in a HeaderList.
     */
    public AdHelper(AdHelper other) {
        this.kind = 16;
        this.resource = (Url) other.resource;
        HeadersBuilder headers = (HeadersBuilder) other.lockOrLogger;
        this.lockOrLogger = new HeaderList(headers, 0);
    }

    /**
     * Logs through the logger named after the ClientTransport class.
     */
    public AdHelper(Level level) {
        this(level, Logger.getLogger(ClientTransport.class.getName()));
    }

    /**
     * Kind 14 puts the level in lockOrLogger and the logger in resource, the roles isEnabled and
     * the log methods read.
     */
    public AdHelper(Level level, Logger logger) {
        this.kind = 14;
        StaticHelpers.checkNotNull(level, "level");
        this.lockOrLogger = level;
        StaticHelpers.checkNotNull(logger, "logger");
        this.resource = logger;
    }

    /**
     * Kind 17 gets two AtomicLong counters starting at 0 for resetCounters. Any other kind gets a
     * HeadersBuilder in lockOrLogger, which setHeader edits.
     */
    public AdHelper(int kind, int ignored) {
        this.kind = kind;
        if (kind != 17) {
            lockOrLogger = new HeadersBuilder(3);
            return;
        }
        resource = new AtomicLong();
        lockOrLogger = new AtomicLong();
    }

    /**
     * Kind 8 keeps resource null until getInstallationFile fills it.
     */
    public AdHelper(AppInstance app) {
        this.kind = 8;
        this.lockOrLogger = app;
    }

    public AdHelper(DownloadRunnable runnable, ScheduledFuture future, int ignored) {
        this(runnable, future);
    }

    /**
     * Kind 13 holds a runnable and its scheduled future, which cancel stops together.
     */
    public AdHelper(DownloadRunnable runnable, ScheduledFuture future) {
        this.kind = 13;
        this.resource = runnable;
        StaticHelpers.checkNotNull(future, "future");
        this.lockOrLogger = future;
    }

    /**
     * Builds the same counter holder as new AdHelper(17, 0).
     */
    public AdHelper(HtmlBuilder builder) {
        this(17, 0);
    }

    /**
     * Expects resource to hold a String and lockOrLogger a MessagePayload.
     */
    public MessageData toMessageData() {
        return new MessageData((String) resource, (MessagePayload) lockOrLogger);
    }

    /**
     * Reads the Logger from resource and the Level from lockOrLogger.
     */
    public boolean isEnabled() {
        return ((Logger) resource).isLoggable((Level) lockOrLogger);
    }
}
