/*
 * Fills its own appInfo when it is initialized. It first builds or reuses a shared AppInfo on the
 * AppClient from PackageManager data, then copies the non-empty fields of that shared object into
 * appInfo. Last, it applies any name or version overrides from the ConfigStore. The shared object
 * is built only while appClient.appInfo is null, so later providers for the same client reuse the
 * first result.
 */
package app.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import model.AppClient;

public final class AppInfoProvider extends BaseComponent {

  public final AppInfo appInfo;

  public AppInfoProvider(Services services) {
    super(services);
    this.appInfo = new AppInfo();
  }

  @Override
  public final void onInitialize() {
    AppClient appClient = getAppClient();

    // Build the shared app info once per client.
    if (appClient.appInfo == null) {
      // The second null check inside the lock stops two threads that both passed the first check
      // from each building the info.
      synchronized (appClient) {
        if (appClient.appInfo == null) {
          AppInfo info = new AppInfo();
          PackageManager packageManager = appClient.context.getPackageManager();
          String packageName = appClient.context.getPackageName();
          info.appId = packageName;
          // This may be null, and the copy at the end then leaves appInstallerId unset in appInfo.
          info.appInstallerId = packageManager.getInstallerPackageName(packageName);
          String versionName = null;
          try {
            PackageInfo packageInfo = packageManager.getPackageInfo(appClient.context.getPackageName(), 0);
            if (packageInfo != null) {
              CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
              if (!TextUtils.isEmpty(applicationLabel)) {
                // The packageName variable is reused for the label. appId was already assigned, so
                // the label only ends up in appName.
                packageName = applicationLabel.toString();
              }
              versionName = packageInfo.versionName;
            }
          } catch (PackageManager.NameNotFoundException e) {
            // Falls back to the package name and no version.
          }
          info.appName = packageName;
          info.appVersion = versionName;
          appClient.appInfo = info;
        }
      }
    }
    // Skipping empty fields means appInfo keeps any value it already held where the shared info
    // has none.
    appClient.appInfo.copyNonNullTo(appInfo);

    // Values from the config store override the package data.
    ConfigStore state = getConfigStore();
    // ensureInitialized runs before each read of a state field.
    state.ensureInitialized();
    String appNameOverride = state.appNameOverride;
    // Unlike the merge above, any non-null override is applied, including an empty string.
    if (appNameOverride != null) {
      appInfo.appName = appNameOverride;
    }

    state.ensureInitialized();
    String appVersionOverride = state.appVersionOverride;
    if (appVersionOverride != null) {
      appInfo.appVersion = appVersionOverride;
    }
  }
}
