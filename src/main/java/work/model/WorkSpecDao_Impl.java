package work.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import work.core.WorkInfoState;

/**
 * The work spec table's queries: f(id) reads a spec's state, p(state, id) sets it.
 */
public final class WorkSpecDao_Impl implements WorkSpecDao {
    public final SQLiteDatabase db;

    public WorkSpecDao_Impl(SQLiteDatabase db) {
        this.db = db;
    }

    /** The state of work spec id, or null when there is no such spec. */
    public WorkInfoState f(String id) {
        try (Cursor cursor = db.rawQuery("SELECT state FROM WorkSpec WHERE id = ?", new String[]{id})) {
            return cursor.moveToFirst() ? WorkInfoState.values()[cursor.getInt(0)] : null;
        }
    }

    /** Sets the state of work spec id, adding the spec when the table has none. */
    public void p(WorkInfoState state, String id) {
        db.execSQL("INSERT OR REPLACE INTO WorkSpec (id, state) VALUES (?, ?)", new Object[]{id, state.ordinal()});
    }
}
