/*
 * Describes a client API and the types around it. An Api object keeps a name and the builder that
 * makes its client. The option interfaces say what a client needs when it is built, and the keys
 * tie a key type to a client type. The builder's legacy method forwards to buildClient. Subclasses
 * must override buildClient, because the base version throws.
 */
package app.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import hb.k5_2;

import java.util.Set;

// Describes an API by its name and the builder for its client
public final class Api<O extends Api.ApiOptions> {
    public final String name;
    public final ClientBuilder<?, O> clientBuilder;

    /**
     * The client key only binds the builder's client type C at construction and is not stored.
     */
    public <C extends Client> Api(String name, ClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
    }

    public interface ApiOptions {
        /**
         * Shared instance for APIs that take no options, created through the one-argument
         * constructor, whose argument is ignored.
         */
        NoOptions NO_OPTIONS = new NoOptions(null);

        public static final class NoOptions implements ApiOptions {

            public NoOptions() {
            }

            public NoOptions(k5_2 ignored) {

            }
        }

        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        public interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    /**
     * Adds no members. Its bound requires C to implement Client, so a key can only name a client
     * type.
     */
    public static final class ClientKey<C extends Client> extends BaseClientKey<C> {

    }

    public static class BaseClientKey<C> {

    }

    public interface Client {
        void checkAvailability(com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks listener);

        void disconnect(com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks callback);

        boolean requiresSignIn();

        Set<Scope> getRequiredScopes();

        boolean isConnecting();

        boolean isConnected();

        int getMinApkVersion();

        com.google.android.gms.common.Feature[] getAvailableFeatures();

        void setAttributionTag(String name);

        void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accessor, Set<Scope> scopes);

        String getStartServiceAction();

        String getEndpointPackageName();

        boolean providesSignIn();
    }

    public static abstract class ClientBuilderBase<T, O> {


    }

    public static abstract class ClientBuilder<T extends Client, O> extends ClientBuilderBase<T, O> {

        /**
         * Passes its arguments unchanged to buildClient, so one override of buildClient serves
         * both entry points.
         */
        @Deprecated
        public T buildClientLegacy(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, O o, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener listener) {
            return buildClient(context, looper, settings, o, callbacks, listener);
        }

        /**
         * The base version throws UnsupportedOperationException, and so does the legacy method
         * that calls it, until a subclass overrides this.
         */
        public T buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings settings, O o, com.google.android.gms.common.api.internal.ConnectionCallbacks callback, com.google.android.gms.common.api.internal.OnConnectionFailedListener listener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
}
