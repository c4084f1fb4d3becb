package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.api.Api;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.BaseGmsClient;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/**
 * Api.Client and ServiceConnection that asks for nothing: no required scopes, no minimum APK
 * version, no features, no start action and no sign-in.
 */
public final class ServiceClientStub implements Api.Client, ServiceConnection
{

    @Override
    public final Set<Scope> getRequiredScopes()
    {
        // An empty set means this client requests no OAuth scopes.
        return Collections.emptySet();
    }

    @Override
    public final int getMinApkVersion()
    {
        // 0 sets no minimum version for the service APK.
        return 0;
    }

    @Override
    public final Feature[] getAvailableFeatures()
    {
        // Each call returns a new zero-length array, so callers see no available features.
        return new Feature[0];
    }

    @Override
    public final String getStartServiceAction()
    {
        // A null action means no service start action is given.
        return null;
    }

    @Override
    public final String getEndpointPackageName()
    {
        Objects.requireNonNull(null, "null reference");
        throw null;
    }

    @Override
    public final boolean requiresSignIn()
    {
        // Both sign-in checks return false: the client neither needs nor provides sign-in.
        return false;
    }

    @Override
    public final boolean providesSignIn()
    {
        return false;
    }

    @Override
    public final void setAttributionTag(String arg0)
    {
        Thread.currentThread();
        throw null;
    }

    /**
     * Does nothing with the account accessor or the scopes it is given.
     */
    @Override
    public final void getRemoteService(IAccountAccessor arg0, Set<Scope> arg1) {

    }

    @Override
    public final void disconnect(BaseGmsClient.SignOutCallbacks arg0)
    {
        Thread.currentThread();
        throw null;
    }

    /**
     * Returns without calling the progress callbacks.
     */
    @Override
    public final void checkAvailability(BaseGmsClient.ConnectionProgressReportCallbacks arg0)
    {

    }

    @Override
    public final boolean isConnecting()
    {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean isConnected()
    {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void onServiceConnected(ComponentName arg0, IBinder arg1) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName arg0) {
        throw null;
    }
}
