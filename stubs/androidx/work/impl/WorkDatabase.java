package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import work.model.WorkSpecDao;
import work.model.WorkSpecDao_Impl;

/**
 * Stand-in for WorkManager's work database: a SQLite database holding the work spec table. c, h
 * and f begin a transaction, mark it successful and end it; n gives the work spec queries.
 */
public class WorkDatabase {
    private final SQLiteDatabase db;

    /** Opens the database file name, or one in memory when name is null. */
    public WorkDatabase(Context context, String name) {
        db = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE WorkSpec (id TEXT PRIMARY KEY, state INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public void c() {
        db.beginTransaction();
    }

    public void h() {
        db.setTransactionSuccessful();
    }

    public void f() {
        db.endTransaction();
    }

    public WorkSpecDao n() {
        return new WorkSpecDao_Impl(db);
    }
}
