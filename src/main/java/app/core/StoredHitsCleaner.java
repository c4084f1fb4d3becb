package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * Hit listener that records when a hit is first sent and deletes hits
 * whose first send attempt is older than four hours.
 */
public final class StoredHitsCleaner implements HitListener {
	/**
	 * Four hour window in ms for keeping hits in store.
	 */
	private static final long FOUR_HOUR_WINDOW_MS = 14400000;
	private final HitStore store;

	public StoredHitsCleaner(HitStore store) {
		this.store = store;
	}

	@Override
	public final void process(HitRecord hit) {
		// A zero first-send time marks a hit never sent before; this attempt's time is stored as
		// its first send.
		if (hit.firstSendTime == 0) {
			long hitId = hit.id;
			long now = this.store.clock.currentTimeMillis();
			SQLiteDatabase database = this.store.openDatabase("Error opening database for getNumStoredHits.");
			if (database != null) {
				ContentValues values = new ContentValues();
				values.put("hit_first_send_time", Long.valueOf(now));
				try {
					// If the timestamp cannot be written, the hit is deleted rather than kept
					// without an age.
					database.update("gtm_hits", values, "hit_id=?", new String[]{String.valueOf(hitId)});
				} catch (SQLiteException e) {
					e.getMessage();
					this.store.deleteHits(new String[]{String.valueOf(hitId)});
				}
			}
		} else if ((hit.firstSendTime + FOUR_HOUR_WINDOW_MS) < this.store.clock.currentTimeMillis()) {
			HitStore.deleteHit(this.store, hit.id);
		}
	}
}
