/*
 * Runs one of two jobs chosen by kind. Kind 0 passes DecoderCounters to an audio listener's E, and
 * any other kind logs an app event from a name and a Bundle. Both Object fields are cast according
 * to kind, so a caller that pairs kind and values wrongly gets a ClassCastException from run.
 */
package audio;

import android.content.Context;
import android.os.Bundle;

public final class ConfigurableRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ConfigurableRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // In this branch first is the dispatcher and second the counters.
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
                androidx.media3.exoplayer.DecoderCounters decoderCounters = (androidx.media3.exoplayer.DecoderCounters) this.second;
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
                int sdkInt = androidx.media3.common.util.Util.SDK_INT;
                audioRendererEventListener.E(decoderCounters);
                return;
            default:
                String eventName = (String) this.first;
                Bundle bundle = (Bundle) this.second;
                // Nothing is logged whenever s7.a_2.b returns true for
                // CodelessLoggingEventListener's class.
                if (!s7.a_2.b(com.facebook.appevents.codeless.CodelessLoggingEventListener.class)) {
                    try {
                        z.e_2.g(eventName, "$eventName");
                        z.e_2.g(bundle, "$parameters");
                        com.facebook.FacebookSdk sdk = com.facebook.FacebookSdk.INSTANCE;
                        Context context = com.facebook.FacebookSdk.getApplicationContext();
                        // A new logger on the application context is built for each event, with no
                        // other arguments.
                        new com.facebook.appevents.AppEventsLoggerImpl(context, null, null).logEvent(eventName, bundle);
                        return;
                    } catch (Throwable throwable) {
                        // Any Throwable, not only exceptions, goes to s7.a_2.a with the same class
                        // and is then swallowed, so this branch never rethrows.
                        s7.a_2.a(throwable, com.facebook.appevents.codeless.CodelessLoggingEventListener.class);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
