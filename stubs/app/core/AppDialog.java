// Stand-in for Tag Manager's PreviewActivity (the activity whose dialog offers to launch the app), under the name the copied code uses.
package app.core;

import android.app.Activity;

public class AppDialog {
    public Activity activity;

    public AppDialog(Activity activity) {
        this.activity = activity;
    }
}
