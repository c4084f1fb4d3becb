/*
 * Binder-style service contract, since it extends Android's IInterface, for measurement data:
 * setting properties, uploading bundles and payloads, querying properties and events, and
 * resetting or deleting data. Most calls take an AppInfo argument, and a few take a package name
 * instead.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void setEventListener(ServiceEvent serviceEvent, AppInfo appInfo);

    /**
     * The returned List is a raw type, so this interface does not fix the element type.
     */
    List getUserProperties(String packageName, String origin, String prefix, boolean includeAll);

    void uploadBundle(Bundle bundle, AppInfo appInfo);

    void setConditionalProperty(ConditionalProperty conditionalProperty, AppInfo appInfo);

    void resetAnalyticsData(AppInfo appInfo);

    void registerApp(AppInfo appInfo);

    List queryConditionalProperties(String origin, String prefix, AppInfo appInfo);

    String getAppInstanceId(AppInfo appInfo);

    List queryUserProperties(String origin, String prefix, boolean includeAll, AppInfo appInfo);

    byte[] getPayloadBytes(EventParcel eventParcel, String packageName);

    /**
     * Counterpart of queryConditionalProperties that takes a package name instead of an AppInfo.
     */
    List queryConditionalPropertiesForApp(String packageName, String origin, String prefix);

    void uploadPayload(EventParcel eventParcel, AppInfo appInfo);

    void deleteAllData(AppInfo appInfo);

    void sendAppInitialize(AppInfo appInfo);

    List fetchEvents(AppInfo appInfo, boolean includeAll);

    void logEventWithTime(long timestamp, String packageName, String name, String value);
}
