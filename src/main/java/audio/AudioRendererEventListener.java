/*
 * Callback interface for audio renderer events. Every method defaults to doing nothing, so an
 * implementer overrides only what it needs. EventDispatcher pairs a Handler with one listener, and
 * the runnables in this package read that listener and call one callback each.
 */
package audio;

import android.os.Handler;

import java.util.Objects;

import app.handlers.DelayedTask;

public interface AudioRendererEventListener {

    public static final class EventDispatcher {
        public final Handler handler;
        public final AudioRendererEventListener listener;

        /**
         * A handler is required only when a listener is given. Without a listener the handler is
         * stored as null whatever was passed, which turns a() into a no-op.
         */
        public EventDispatcher(Handler handler, AudioRendererEventListener audioRendererEventListener) {
            Handler checkedHandler;
            if (audioRendererEventListener != null) {
                Objects.requireNonNull(handler);
                checkedHandler = handler;
            } else {
                checkedHandler = null;
            }
            this.handler = checkedHandler;
            this.listener = audioRendererEventListener;
        }

        /**
         * Posts a DelayedTask built from this dispatcher, the counters and kind 1. When there is
         * no handler, nothing is posted.
         */
        public final void a(androidx.media3.exoplayer.DecoderCounters decoderCounters) {
            synchronized (decoderCounters) {
            }
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new DelayedTask(this, decoderCounters, 1));
            }
        }
    }

    default void G(int trackIndex, long positionUs, long timeUs) {
    }

    default void t(String decoderName) {
    }

    default void s(androidx.media3.common.Format format, androidx.media3.exoplayer.DecoderReuseEvaluation info) {
    }

    default void u(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    default void E(androidx.media3.exoplayer.DecoderCounters decoderCounters) {
    }

    default void p(androidx.media3.exoplayer.DecoderCounters decoderCounters) {
    }

    default void B(Exception exc) {
    }

    @Deprecated
    default void a(androidx.media3.common.Format format) {
    }

    default void y(Exception exc) {
    }

    default void x(boolean enabled) {
    }

    default void A(long timeUs) {
    }
}
