/*
 * Dialog button handler that relaunches the host app: it asks the package manager for the launch
 * intent of the owning activity's own package and starts that intent when one exists.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

public final class LaunchAppClickListener implements DialogInterface.OnClickListener {

  public final AppDialog owner;

  public LaunchAppClickListener(AppDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    String packageName = owner.activity.getPackageName();
    final Intent launchIntent = owner.activity.getPackageManager()
        .getLaunchIntentForPackage(packageName);
    // getLaunchIntentForPackage returns null when the package has no launcher activity, and in
    // that case nothing is started.
    if (launchIntent != null) {
      String message =
          "Invoke the launch activity for package name: "
          + packageName;
      owner.activity.startActivity(launchIntent);
    } else {
      String message =
          "No launch activity found for package name: "
          + packageName;
    }
  }
}
