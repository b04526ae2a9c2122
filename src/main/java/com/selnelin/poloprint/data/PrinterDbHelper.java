/*
 * Creates the SQLite table that stores printer connection settings and hands it to
 * SQLiteOpenHelper, which calls onCreate only when the database file does not exist yet. The
 * public column constants let other classes build queries with the same names the CREATE statement
 * uses. onUpgrade has an empty body, so a version change runs no SQL against an existing file.
 */
package com.selnelin.poloprint.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved printers: one row per printer, at most one with active = 1.
 */
public class PrinterDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "printers.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file and calls
     * onUpgrade only when the stored one is lower.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE = "printers";
    /**
     * Android cursor adapters look for a column named "_id", which is why the key uses this name.
     */
    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String API_KEY = "api_key";
    public static final String SCHEME = "scheme";
    public static final String HOST = "host";
    public static final String PORT = "port";
    public static final String WEBSOCKET_PATH = "websocket_path";
    public static final String WEBCAM_PATH_QUERY = "webcam_path_query";
    public static final String UPLOAD_LOCATION = "upload_location";
    public static final String MACHINE_TYPE = "machine_type";
    public static final String MACHINE_NAME = "machine_name";
    public static final String MACHINE_ID = "machine_id";
    /**
     * Stored as INTEGER because SQLite has no boolean type, so 0 and 1 stand for false and true.
     */
    public static final String ONLINE = "online";
    public static final String ACTIVE = "active";

    public PrinterDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except ACTIVE is NOT NULL with no default, so an insert that leaves one out
        // fails. ACTIVE defaults to 0, so a new row starts inactive. AUTOINCREMENT keeps the id of
        // a deleted row from being given out again.
        db.execSQL("CREATE TABLE " + TABLE + " ("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + NAME + " TEXT NOT NULL, "
                + API_KEY + " TEXT NOT NULL, "
                + SCHEME + " TEXT NOT NULL, "
                + HOST + " TEXT NOT NULL, "
                + PORT + " INTEGER NOT NULL, "
                + WEBSOCKET_PATH + " TEXT NOT NULL, "
                + WEBCAM_PATH_QUERY + " TEXT NOT NULL, "
                + UPLOAD_LOCATION + " TEXT NOT NULL, "
                + MACHINE_TYPE + " TEXT NOT NULL, "
                + MACHINE_NAME + " TEXT NOT NULL, "
                + MACHINE_ID + " TEXT NOT NULL, "
                + ONLINE + " INTEGER NOT NULL, "
                + ACTIVE + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
