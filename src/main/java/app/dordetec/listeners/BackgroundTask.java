/*
 * Runnable whose taskType picks one of three jobs, run on whichever thread executes it. Any type
 * other than 0 and 1 treats owner as a WorkerThread and prepares the bundled database through
 * DordetecDatabaseHelper. Type 1 treats owner as a UiHandler, dismisses the shared progress dialog
 * and records a per-version "DB_MOVE" flag. Type 0 stores the current version code under
 * "fcm_update".
 */
package app.dordetec.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import android.database.SQLException;

import brinoria.tamil.dordetec.rangoli.designs.MainActivity;
import utils.ConnectionUtils;

public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final Object owner;

    public BackgroundTask(final Object owner, final int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The cast applied to owner depends on taskType, so passing the wrong owner for a branch
        // throws ClassCastException.
        switch (taskType) {
            default: {
                // owner is cast, and its activity field is used as the MainActivity.
                final MainActivity activity = (MainActivity) ((app.dordetec.tasks.WorkerThread) owner).activity;
                final DordetecDatabaseHelper db = new DordetecDatabaseHelper(activity);
                try {
                    // A failed copy is logged and rethrown as an Error, which ends the run; the
                    // steps after it expect the database file to exist.
                    db.copyDatabaseFromAssets();
                } catch (IOException e) {
                    Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
                    throw new Error("UnableToCreateDatabase");
                }
                try {
                    try {
                        // An SQLException from openDatabase is only printed and the run goes on.
                        // The helper is then closed and reopened through getReadableDatabase, and
                        // an SQLException from that step is logged and rethrown.
                        db.openDatabase();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    db.close();
                    db.getReadableDatabase();
                } catch (android.database.SQLException mSQLException) {
                    Log.e("DataAdapter", "open >>" + mSQLException.toString());
                    throw mSQLException;
                }
                // This closes the handle that getReadableDatabase opened.
                db.close();
                System.out.println("======On Going DB Move");
            }
            break;
            case 1: {
                final UiHandler handler = (UiHandler) owner;
                final MainActivity activity = handler.activity;
                try {
                    // If dismiss or any later step throws, the exception is only printed and the
                    // DB_MOVE write is skipped.
                    ConnectionUtils.progressDialog.dismiss();
                    // "DB_MOVE" is written whether or not items holds anything.
                    if (activity.items.size() > 0) {
                        if (activity.items.size() > 0) {
                            final String first = (String) activity.items.get(0);
                        }
                    }
                    System.out.println("======Ending DB Move");
                    // The key is "DB_MOVE" followed by the version code, for example "DB_MOVE12"
                    // for version code 12, so each version code reads and writes its own flag.
                    MainActivity.prefs.putInt(activity.getApplicationContext(),
                            "DB_MOVE" + ConnectionUtils.getVersionCode(activity), 1);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
            break;
            case 0: {
                final UiHandler handler = (UiHandler) owner;
                try {
                    final Context context = handler.activity;
                    final int vcode = ConnectionUtils.getVersionCode(context);
                    final SharedPreferences prefs = context.getSharedPreferences("", Context.MODE_PRIVATE);
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("fcm_update", vcode);
                    // commit writes synchronously on the calling thread.
                    editor.commit();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
            break;
        }
    }
}
