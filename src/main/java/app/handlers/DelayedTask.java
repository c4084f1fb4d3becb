/*
 * Packs five deferred actions into one Runnable, picked by kind, with an untyped target and
 * argument that each branch casts. Kind 0 applies a batched playback info update to a PlayerImpl,
 * and kind 1 passes decoder counters to an audio renderer event listener. Kind 2 hands the target
 * to Failures.raise, kind 3 restarts an indexing timer with a task, and any other kind sends a
 * pending event through an EventSender. Callers must pair kind with matching types.
 */
package app.handlers;

import e7.IndexingTimer;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import of.Logger;
import audio.AudioRendererEventListener;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import uf.EventSender;
import uf.PendingEvent;
import view.attrs.Intrinsics;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DelayedTask(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerImpl playerImpl = (PlayerImpl) this.target;
                PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) this.argument;
                // Updates are counted down: only when pendingOperationCount reaches zero is
                // anything applied, and earlier updates only record the discontinuity and change
                // reason; for example, 3 pending and an update acknowledging 2 leaves 1 and
                // returns.
                playerImpl.pendingOperationCount -= update.acknowledgedOperations;
                if (update.hasDiscontinuity) {
                    playerImpl.discontinuityPositionMs = update.discontinuityReason;
                    playerImpl.discontinuityPending = true;
                }
                if (update.hasChangeReason) {
                    playerImpl.pendingValue = update.changeReason;
                }
                if (playerImpl.pendingOperationCount == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // Going from a non-empty to an empty timeline resets the stored window index
                    // to -1 and the position to 0.
                    if (!playerImpl.currentPlaybackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playerImpl.currentWindowIndex = -1;
                        playerImpl.currentPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The new timeline must have one child per playlist entry, or checkState
                        // throws IllegalStateException; each entry then takes its child timeline
                        // by position.
                        List asList = Arrays.asList(((ConcatenatedTimeline2) timeline).timelines);
                        Assertions.checkState(asList.size() == playerImpl.playlist.size());
                        for (int index = 0; index < asList.size(); index++) {
                            playerImpl.playlist.get(index).timeline = (Timeline) asList.get(index);
                        }
                    }
                    // The time-unset value, kept unless a pending discontinuity changed the period
                    // or the position.
                    long positionUs = -9223372036854775807L;
                    boolean positionChanged;
                    if (playerImpl.discontinuityPending) {
                        positionChanged = !update.playbackInfo.periodId.equals(playerImpl.currentPlaybackInfo.periodId) || update.playbackInfo.positionUs != playerImpl.currentPlaybackInfo.playbackPositionUs;
                        if (positionChanged) {
                            // An empty timeline or an ad period keeps the raw position; otherwise
                            // getPeriodPosition converts it against the new timeline.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                positionUs = update.playbackInfo.positionUs;
                            } else {
                                PlaybackInfo playbackInfo = update.playbackInfo;
                                positionUs = playerImpl.getPeriodPosition(timeline, playbackInfo.periodId, playbackInfo.positionUs);
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // Cleared for each applied update, so one discontinuity is reported once.
                    playerImpl.discontinuityPending = false;
                    playerImpl.updatePlaybackState(update.playbackInfo, 1, playerImpl.pendingValue, false, positionChanged, playerImpl.discontinuityPositionMs, positionUs, -1);
                    return;
                }
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                DecoderCounters decoderCounters = (DecoderCounters) this.argument;
                Objects.requireNonNull(eventDispatcher);
                synchronized (decoderCounters) {
                }
                AudioRendererEventListener audioRendererEventListener = eventDispatcher.listener;
                int sdkInt = Util.SDK_INT;
                audioRendererEventListener.p(decoderCounters);
                return;
            case 2:
                Failures.raise(this.target);
                throw null;
            case 3:
                IndexingTimer indexer = (IndexingTimer) this.target;
                TimerTask timerTask = (TimerTask) this.argument;
                IndexingTimer.Companion companion = IndexingTimer.Companion;
                // Nothing runs if the crash shield has flagged IndexingTimer, and any Throwable
                // from the body goes to the shield instead of the caller.
                if (!CrashShieldHandler.isObjectCrashing(IndexingTimer.class)) {
                    try {
                        Intrinsics.g(indexer, "this$0");
                        Intrinsics.g(timerTask, "$indexingTask");
                        try {
                            // The old timer is cancelled first, so this path never leaves two
                            // timers running for one indexer; the new one starts at once and
                            // repeats every 1000 ms at a fixed rate. Any Exception here, such as
                            // IllegalStateException for a task already scheduled or cancelled, is
                            // ignored and leaves indexer.timer unreplaced.
                            Timer timer = indexer.timer;
                            if (timer != null) {
                                timer.cancel();
                            }
                            indexer.scheduledTask = null;
                            Timer timer2 = new Timer();
                            timer2.scheduleAtFixedRate(timerTask, 0L, 1000L);
                            indexer.timer = timer2;
                        } catch (Exception ignored) {
                        }
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, IndexingTimer.class);
                        return;
                    }
                }
                return;
            default:
                EventSender eventSender = (EventSender) this.target;
                PendingEvent pendingEvent = (PendingEvent) this.argument;
                Logger logger = EventSender.LOGGER;
                Objects.requireNonNull(eventSender);
                // The event goes out with the state captured in the pending event.
                eventSender.send(pendingEvent.event, pendingEvent.state);
                return;
        }
    }
}
