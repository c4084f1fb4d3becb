/*
 * Runs one of four jobs chosen by kind, with both Object fields cast to suit it. Kind 0 passes a
 * decoder name to an audio listener's t, kind 1 passes an event and a button text to n7.h_2.C.c,
 * kind 2 opens a preferences file once, and any other kind samples with a collector and keeps the
 * result.
 */
package audio;

import android.content.Context;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
                String decoderName = (String) this.second;
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
                int sdkInt = androidx.media3.common.util.Util.SDK_INT;
                audioRendererEventListener.t(decoderName);
                return;
            case 1:
                // Here second holds the queried event and first the button text, the reverse of
                // the two-String constructor's parameter order.
                String queriedEvent = (String) this.second;
                String buttonText = (String) this.first;
                z.e_2.g(queriedEvent, "$queriedEvent");
                z.e_2.g(buttonText, "$buttonText");
                n7.h_2.C.c(queriedEvent, buttonText, new float[0]);
                return;
            case 2:
                mf.v_2 prefsHolder = (mf.v_2) this.first;
                Context context = (Context) this.second;
                // The preferences are opened only once and kept in prefsHolder.a. A field that is
                // already set, or a null context, leaves it unchanged.
                if (prefsHolder.a == null && context != null) {
                    prefsHolder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            default:
                tf.g_2 collector = (tf.g_2) this.first;
                vf.h_2 timer = (vf.h_2) this.second;
                of.a_2 logger = tf.g_2.f;
                wf.b_2 sample = collector.b(timer);
                // A null result from collector.b(timer) is dropped, so only non-null values are
                // added.
                if (sample != null) {
                    collector.b.add(sample);
                    return;
                }
                return;
        }
    }

    /**
     * The first argument goes into second and the second into first, which is the layout case 1
     * reads back.
     */
    public MultiTaskRunnable(String queriedEvent, String buttonText) {
        this.kind = 1;
        this.second = queriedEvent;
        this.first = buttonText;
    }
}
