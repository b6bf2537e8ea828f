/*
 * Manages a prebuilt SQLite file, kolangalnewup.db, shipped in the app's assets.
 * copyDatabaseFromAssets overwrites the on-device copy with the asset, and openDatabase then opens
 * that file into the database field. onCreate and onUpgrade are empty, so the schema comes only
 * from the asset. databasePath is static and reset by every constructor call.
 */
package app.dordetec.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DordetecDatabaseHelper extends SQLiteOpenHelper {

    public static String databasePath = "";
    public SQLiteDatabase database;
    public final Context context;

    public DordetecDatabaseHelper(Context context2) {
        super(context2, "kolangalnewup.db", null, 1);
        databasePath = context2.getDatabasePath("kolangalnewup.db").getPath();
        context = context2;
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    public void copyDatabaseFromAssets() throws IOException {
        File dbFile = new File(databasePath);
        // The existing file is deleted first, so each call discards anything written to the device
        // copy.
        if (dbFile.exists()) {
            dbFile.delete();
        }
        // Opening and closing through the helper makes SQLiteOpenHelper create the database
        // folder, so the FileOutputStream below can write there.
        getReadableDatabase();
        close();
        try {
            InputStream myInput = context.getAssets().open("kolangalnewup.db");
            OutputStream myOutput = new FileOutputStream(databasePath);
            // Copies 1024 bytes per read; a read returning 0 or -1 ends the loop.
            byte[] buffer = new byte[1024];
            while (true) {
                int length = myInput.read(buffer);
                if (length > 0) {
                    myOutput.write(buffer, 0, length);
                } else {
                    myOutput.flush();
                    myOutput.close();
                    myInput.close();
                    Log.e("DataBaseHelper", "createDatabase database created");
                    return;
                }
            }
        } catch (IOException e) {
            // Any IOException during the copy becomes an Error, which callers catching only
            // IOException will not catch.
            throw new Error("ErrorCopyingDataBase");
        }
    }

    public void openDatabase() {
        // The database opens read-write and is created if absent.
        database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    @Override
    public synchronized void close() {
        SQLiteDatabase sQLiteDatabase = database;
        if (sQLiteDatabase != null) {
            sQLiteDatabase.close();
        }
        super.close();
    }
}
