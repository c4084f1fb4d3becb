/*
 * Holds four text fields that describe an app. copyTo merges them into another instance, and
 * toString prints them through DataObject.formatMap.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;

import model.DataObject;

public final class AppInfo extends DataObject {
  public String appName;
  public String appVersion;
  /** Package name used to identify the app uniquely. */
  public String appId;
  /** Package name of the installer through which the app was installed. */
  public String appInstallerId;

  @Override
  public final void copyTo(DataObject target) {
    // The cast throws ClassCastException if the target is not an AppInfo.
    copyNonNullTo((AppInfo) target);
  }

  /**
   * Only non-empty fields are copied, so null or "" never overwrites the target. For example,
   * appVersion null leaves target.appVersion unchanged.
   */
  public final void copyNonNullTo(AppInfo target) {
    if (!TextUtils.isEmpty(appName)) {
      target.appName = appName;
    }
    if (!TextUtils.isEmpty(appVersion)) {
      target.appVersion = appVersion;
    }
    if (!TextUtils.isEmpty(appId)) {
      target.appId = appId;
    }
    if (!TextUtils.isEmpty(appInstallerId)) {
      target.appInstallerId = appInstallerId;
    }
  }

  @Override
  public final String toString() {
    HashMap<String, Object> map = new HashMap<>();
    map.put("appName", appName);
    map.put("appVersion", appVersion);
    map.put("appId", appId);
    map.put("appInstallerId", appInstallerId);
    return DataObject.formatMap(map);
  }
}
