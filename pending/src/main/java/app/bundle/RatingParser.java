/*
 * Combines three unrelated roles that share no state. fromBundle reads a rating type and hands the
 * bundle to the creator for that rating, but builds thumb ratings itself. apply turns each cursor
 * row into a transport context. onCompleted starts loading app-event settings once its feature
 * check succeeds.
 */
package app.bundle;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import androidx.media3.common.util.Assertions;

import java.util.ArrayList;

/**
 * Restores ratings from a {@link Bundle} and reads stored transport contexts from a cursor.
 */
public final class RatingParser implements Bundleable.Creator, com.facebook.internal.FeatureManager.Callback, persistence.EventStore.Callback {

    public static final RatingParser INSTANCE;
    public static final RatingParser ALT_INSTANCE;

    static {
        INSTANCE = new RatingParser();
        ALT_INSTANCE = new RatingParser();
    }

    @Override
    public void onCompleted(boolean z) {

        com.facebook.FacebookSdk sdkInstance = com.facebook.FacebookSdk.INSTANCE;
        if (z) {
            // Skipped when the app-events manager class is flagged as crashing; any throw inside
            // goes to the crash handler.
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.AppEventsManager.class)) {
                try {
                    com.facebook.internal.FetchedAppSettingsManager catalystBridgeEvents = com.facebook.internal.FetchedAppSettingsManager.INSTANCE;
                    com.facebook.appevents.AppEventsManagerStartCallback callback = new com.facebook.appevents.AppEventsManagerStartCallback();
                    // The start callback is registered before the asynchronous load begins, so it
                    // is already in the list when the settings arrive.
                    com.facebook.internal.FetchedAppSettingsManager.fetchedAppSettingsCallbacks.add(callback);
                    com.facebook.internal.FetchedAppSettingsManager.loadAppSettingsAsync();
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, com.facebook.appevents.AppEventsManager.class);
                }
            }
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {

        // The type sits under key "0", which is Integer.toString(0, 36); a missing type reads as
        // -1 and ends in the exception below.
        int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
        if (ratingType == 0) {
            return ((CrashReportSender) LikeRating.CREATOR).fromBundle(bundle);
        }
        if (ratingType == 1) {
            return HeartRating.CREATOR.fromBundle(bundle);
        }
        if (ratingType == 2) {
            return ((StarRatingFactory) StarRatingCreator.CREATOR).fromBundle(bundle);
        }
        if (ratingType == 3) {
            // The thumb rating's own type field must also be 3 or the argument check throws; field
            // 1 says whether it is rated, and field 2 holds the thumbs-up value, read only when
            // rated.
            Assertions.checkArgument(bundle.getInt(ThumbRating.keyForField(0), -1) == 3);
            return bundle.getBoolean(ThumbRating.keyForField(1), false)
                    ? new ThumbRating(bundle.getBoolean(ThumbRating.keyForField(2), false))
                    : new ThumbRating();
        }
        // Any type other than 0 to 3 is rejected here instead of returning null.
        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
    }

    @Override
    public Object apply(Object object) {
        Cursor cursor = (Cursor) object;
        com.google.android.datatransport.Encoding encoding = persistence.EventStore.ENCODING;
        ArrayList arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each row gives the backend name in column 1, the priority code in column 2 and
            // Base64 extras in column 3; column 0 is not read.
            com.google.android.datatransport.runtime.TransportContext.Builder backEvent = com.google.android.datatransport.runtime.TransportContext.builder();
            backEvent.setBackendName(cursor.getString(1));
            backEvent.setPriority(com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(2)));
            String string = cursor.getString(3);
            // A null column leaves extras null; otherwise the text is decoded with the default
            // Base64 flags.
            byte[] extras = string == null ? null : Base64.decode(string, 0);
            // The builder is cast to its concrete type so that extras can be set directly.
            runtime.SimpleTransportContext.Builder builder = (runtime.SimpleTransportContext.Builder) backEvent;
            builder.extras = extras;
            arrayList.add(builder.build());
        }
        return arrayList;
    }
}
