// Stand-in for Tag Manager's SQLite hit store (table gtm_hits), under the name the copied code uses.
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public class HitStore {
    public Clock clock = DefaultClock.getInstance();
    public SQLiteDatabase database;

    public HitStore(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase openDatabase(String errorMessage) {
        return database;
    }

    public void deleteHits(String[] hitIds) {
        if (hitIds == null || hitIds.length == 0 || database == null) return;
        String placeholders = TextUtils.join(",", java.util.Collections.nCopies(hitIds.length, "?"));
        database.delete("gtm_hits", "hit_id in (" + placeholders + ")", hitIds);
    }

    public static void deleteHit(HitStore store, long hitId) {
        store.deleteHits(new String[]{String.valueOf(hitId)});
    }
}
