/*
 * Handles the install referrer connection callbacks and records the outcome under the key
 * "REFERRER" in the "snap_edit" shared preferences. Only response code 0 reads the referrer. Codes
 * 1 and 2, a RemoteException while reading, and a service disconnect all store an empty string,
 * and any other code writes nothing. Both callbacks end the connection afterwards. The static
 * application instance and referrerClient must both be set, or an
 * UninitializedPropertyAccessException is thrown before anything is written.
 */
package app.startup;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.IxveLioApplication;

public final class ReferrerStateListener implements InstallReferrerStateListener {
    public final IxveLioApplication application;

    public ReferrerStateListener(IxveLioApplication application) {
        this.application = application;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case 2: {
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                // An empty string is stored rather than leaving the key absent, so readers can
                // tell that a lookup finished.
                context.getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
                break;
            }
            case 0:
                try {
                    InstallReferrerClient client = application.referrerClient;
                    if (client == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
                        throw null;
                    }
                    // A null referrer is turned into an empty string so the stored value is never
                    // null.
                    String result = client.getInstallReferrer().getInstallReferrer();
                    if (result == null) {
                        result = "";
                    }
                    Context context = IxveLioApplication.instance;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    context.getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", result).apply();
                    break;
                } catch (RemoteException e) {
                    Context context = IxveLioApplication.instance;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    context.getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
                    break;
                }
            case 1: {
                Context context = IxveLioApplication.instance;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                context.getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
                break;
            }
        }
        // Runs after every response code, including codes no case handles, so the connection is
        // ended once setup finishes.
        InstallReferrerClient client = application.referrerClient;
        if (client != null) {
            client.endConnection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // A disconnect overwrites any referrer stored earlier with an empty string, then ends the
        // connection.
        Context context = IxveLioApplication.instance;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        context.getSharedPreferences("snap_edit", 0).edit().putString("REFERRER", "").apply();
        InstallReferrerClient client = application.referrerClient;
        if (client != null) {
            client.endConnection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("referrerClient");
            throw null;
        }
    }
}
