/*
 * Bundles several unrelated callbacks into one class, and the mode fixed at construction only
 * changes onCompleted. fromBundle rebuilds a Player.PositionInfo from numbered fields, accept
 * forwards a first-frame event to a player listener, and apply turns a lock-timeout cause into a
 * thrown exception. In onCompleted, mode 2 registers crash, error and ANR report checks, and every
 * other mode requests cloud-bridge settings from the Graph API. FIRST, SECOND and THIRD are the
 * shared instances for modes 1, 2 and 3.
 */
package app.bundle;

import helpers.StackTraces;

import android.os.Bundle;

import org.json.JSONException;

/**
 * Shared callback whose feature handling depends on {@link #mode}.
 */
public final class ModeDispatcher
    implements Bundleable.Creator, util.Listeners.Consumer,
               com.facebook.internal.FeatureManager.Callback,
               persistence.EventStore.Callback {

    /**
     * Set once in the constructor and read only by onCompleted, so mode 2 and any other value are
     * the two behaviours.
     */
    public final int mode;

    public static final ModeDispatcher FIRST = new ModeDispatcher(1);
    public static final ModeDispatcher SECOND = new ModeDispatcher(2);
    public static final ModeDispatcher THIRD = new ModeDispatcher(3);

    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object obj) {
        Throwable cause = (Throwable) obj;
        com.google.android.datatransport.Encoding encoding = persistence.EventStore.ENCODING;
        // Never returns: every call throws, with the object passed in kept as the exception's
        // cause, so callers see the lock timeout as this exception.
        throw new com.google.android.datatransport.runtime.synchronization.SynchronizationException("Timed out while trying to acquire the lock.", cause);
    }

    @Override
    public void onCompleted(boolean z) {
        switch (mode) {
            // Handles every mode but 2, including 1 and 3; although this label comes first, Java
            // still sends mode 2 to its own case.
            default:
                if (z) {
                    com.facebook.LoggingBehavior appevents = com.facebook.LoggingBehavior.APP_EVENTS;
                    try {
                        // Lets the JSONException handler below compile; no call here declares it.
                        if (false) {
                            throw (JSONException) null;
                        }

                        final cloudbridge.SettingsCallback sessionEventPair = cloudbridge.SettingsCallback.INSTANCE;

                        Object rawFileName = sdk.GraphRequest.LOCK;
                        com.facebook.FacebookSdk globalData = com.facebook.FacebookSdk.INSTANCE;
                        // The path is the application id followed by /cloudbridge_settings, so an
                        // id of 123 gives 123/cloudbridge_settings.
                        String graphPath = com.facebook.FacebookSdk.getApplicationId()
                                + "/cloudbridge_settings";

                        sdk.GraphRequest moveForeground = new sdk.GraphRequest(
                                null,
                                graphPath,
                                null,
                                com.facebook.HttpMethod.GET,
                                sessionEventPair,
                                null,
                                32
                        );
                        com.facebook.internal.Logger.Companion e = com.facebook.internal.Logger.Companion;
                        com.facebook.FacebookSdk.isLoggingBehaviorEnabled(appevents);
                        // The request runs asynchronously, so onCompleted returns before the
                        // settings arrive; the result goes to the shared settings callback passed
                        // to the constructor.
                        moveForeground.executeAsync();
                    } catch (org.json.JSONException e) {
                        com.facebook.internal.Logger.Companion e3 = com.facebook.internal.Logger.Companion;
                        StackTraces.format(e);
                        com.facebook.FacebookSdk index = com.facebook.FacebookSdk.INSTANCE;
                        com.facebook.FacebookSdk.isLoggingBehaviorEnabled(appevents);
                    }
                }
                // Needed because default sits above case 2: without this break, mode 1 or 3 would
                // fall through and also register the report checks.
                break;
            case 2:
                com.facebook.FacebookSdk localSubject = com.facebook.FacebookSdk.INSTANCE;
                // Report checks are registered only when the feature succeeded and automatic
                // app-event logging is on; if either is false this case does nothing.
                if (z && com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {

                    com.facebook.internal.FeatureManager onCreate = com.facebook.internal.FeatureManager.INSTANCE;
                    // Each check pairs one report feature with its own callback, and the feature
                    // manager invokes that callback with the feature's outcome.
                    com.facebook.internal.FeatureManager.checkFeature(
                            com.facebook.internal.FeatureManager.Feature.CrashReport,
                            MultiModeHandler.TWO
                    );
                    com.facebook.internal.FeatureManager.checkFeature(
                            com.facebook.internal.FeatureManager.Feature.ErrorReport,
                            CrashReportSender.SENDER_INSTANCE
                    );
                    com.facebook.internal.FeatureManager.checkFeature(
                            com.facebook.internal.FeatureManager.Feature.AnrReport,
                            app.handlers.TaskDispatcher.ANR_REPORTS
                    );
                }
                break;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Every field is optional: a missing index reads as -1 and a missing position reads as a
        // fixed large negative value, so an empty bundle still yields a PositionInfo.
        int mediaItemIndex = bundle.getInt(Player.PositionInfo.keyForField(0), -1);
        Bundle mediaItemBundle = bundle.getBundle(Player.PositionInfo.keyForField(1));
        MediaItem mediaItem;
        // The media item is nested as its own bundle and decoded through the media item creator;
        // when absent it stays null.
        if (mediaItemBundle == null) {
            mediaItem = null;
        } else {
            mediaItem = (MediaItem) ((BundleableFactory) MediaItem.CREATOR).fromBundle(mediaItemBundle);
        }
        int periodIndex = bundle.getInt(Player.PositionInfo.keyForField(2), -1);
        long positionMs = bundle.getLong(Player.PositionInfo.keyForField(3), -9223372036854775807L);
        long contentPositionMs = bundle.getLong(Player.PositionInfo.keyForField(4), -9223372036854775807L);
        int adGroupIndex = bundle.getInt(Player.PositionInfo.keyForField(5), -1);
        int adIndexInAdGroup = bundle.getInt(Player.PositionInfo.keyForField(6), -1);
        return new Player.PositionInfo(null, mediaItemIndex, mediaItem, null, periodIndex, positionMs,
                contentPositionMs, adGroupIndex, adIndexInAdGroup);
    }

    /**
     * The argument must be a Player.Listener; any other type raises ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }
}
