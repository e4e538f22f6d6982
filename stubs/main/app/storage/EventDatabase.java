// Compile-only stand-in for a library internal.
package app.storage;

import android.database.sqlite.SQLiteDatabase;

public class EventDatabase {
    public static String buildIdList(Iterable<?> ids) {
        return null;
    }

    public SQLiteDatabase openDatabase() {
        return null;
    }

    public Object runInTransaction(Object function) {
        return null;
    }
}
