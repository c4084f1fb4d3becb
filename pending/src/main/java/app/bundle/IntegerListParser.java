/*
 * Serves as a bundle creator, an event writer and a feature callback at once, and its methods
 * share no state. The creator path turns a stored list of integers into a Player.Snapshot of keys.
 * The callback path starts the shield manager once its feature check succeeds. The two static
 * instances behave the same way.
 */
package app.bundle;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

// Restores a Player.Snapshot from the integer list stored in a Bundle.
public final class IntegerListParser
    implements Bundleable.Creator,
               playback.EnhanceFragment.EventWriter,
               com.facebook.internal.FeatureManager.Callback {
    public static final IntegerListParser INSTANCE = new IntegerListParser();
    public static final IntegerListParser ALT_INSTANCE = new IntegerListParser();

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        Player.Snapshot superSnapshot = Player.Snapshot.EMPTY;
        // Integer.toString(0, 36) is "0", the key under which the list is stored; a bundle without
        // it yields the empty snapshot rather than an empty key set.
        ArrayList parcelableArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
        if (parcelableArrayList == null) {
            return Player.Snapshot.EMPTY;
        }
        SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
        for (int i = 0; i < parcelableArrayList.size(); i++) {
            // Each integer becomes a key set to true; a repeated integer only sets the same entry
            // again, so duplicates collapse into one key.
            sparseBooleanArray.append(((Integer) parcelableArrayList.get(i)).intValue(), true);
        }
        return new Player.Snapshot(new SparseKeySet(sparseBooleanArray), null);
    }

    @Override
    public void onCompleted(boolean z) {
        if (z) {
            instrument.ShieldManager shieldManager = instrument.ShieldManager.INSTANCE;
            // Skipped when the shield manager class is flagged as crashing; a throw while enabling
            // or starting goes to the crash handler instead of escaping.
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(instrument.ShieldManager.class)) {
                try {
                    instrument.ShieldManager.enabled.set(true);
                    instrument.ShieldManager.start();
                } catch (Throwable e) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(e, instrument.ShieldManager.class);
                }
            }
        }
    }

    @Override
    public void release() {
        playback.EnhanceFragment.EventWriter.releaseDefault();
    }
}
