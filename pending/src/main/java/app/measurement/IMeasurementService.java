package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/**
 * Binder-style service contract extending IInterface; AppInfo identifies the calling app for most
 * calls, while the query and update methods taking packageName address a package directly.
 */
public interface IMeasurementService extends IInterface {
    void sendServiceEvent(ServiceEvent serviceEvent, AppInfo appInfo);

    List queryByPackageWithFlag(String packageName, String origin, String prefix, boolean includeAll);

    void sendBundle(Bundle bundle, AppInfo appInfo);

    void sendConditionalProperty(ConditionalProperty conditionalProperty, AppInfo appInfo);

    void handleAppInfo(AppInfo appInfo);

    void refreshAppInfo(AppInfo appInfo);

    List queryForApp(String origin, String prefix, AppInfo appInfo);

    String getIdentifier(AppInfo appInfo);

    List queryForAppWithFlag(String origin, String prefix, boolean includeAll, AppInfo appInfo);

    /**
     * Returns the event encoded as bytes for the given package.
     */
    byte[] serializeEvent(EventParcel eventParcel, String packageName);

    List queryByPackage(String packageName, String origin, String prefix);

    void sendEvent(EventParcel eventParcel, AppInfo appInfo);

    void registerAppInfo(AppInfo appInfo);

    void updateAppInfo(AppInfo appInfo);

    List queryAll(AppInfo appInfo, boolean includeAll);

    /**
     * The timestamp comes first, ahead of the package and the name/value pair it records.
     */
    void updateState(long timestamp, String packageName, String name, String value);
}
