// Stand-in for GA v4's measurement client (play-services-analytics, com.google.android.gms.analytics
// zzr), as app.core.AppInfoProvider uses it: the application context and the app info it caches.
package model;

import android.content.Context;

import app.core.AppInfo;

public class AppClient {
    public final Context context;
    public volatile AppInfo appInfo;

    public AppClient(Context context) {
        this.context = context;
    }
}
