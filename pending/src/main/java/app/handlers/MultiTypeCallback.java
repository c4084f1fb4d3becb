/*
 * Adapts one stored target to several callback roles, casting it to the type each method expects.
 * apply chooses by kind: kind 2 records dropped-event counts from a cursor into an event store,
 * and any other kind fails a completion holder's task with the given throwable. invoke and execute
 * ignore kind and always use their own single cast.
 */
package app.handlers;

import android.database.Cursor;

import app.bundle.MediaItemInfo;
import app.bundle.Player;
import app.reactive.LazyResult;
import app.reactive.functional.Mapper;
import app.tasks.CompletionHolder;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import app.transport.scheduling.EventUploader;
import app.transport.store.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.util.Listeners;

/** Dispatches to one of several callbacks depending on {@code kind}. */
public final class MultiTypeCallback implements Listeners.Consumer, SynchronizationGuard.CriticalSection, EventStore.Function, Mapper {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2: {
                EventStore eventStore = (EventStore) this.target;
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                // Each row is read as column 0 = dropped count and column 1 = log source, and is
                // recorded with reason MAX_RETRIES_REACHED; an empty cursor records nothing.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String logSource = cursor.getString(1);
                    eventStore.recordLogEventDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource);
                }
                return null;
            }
            default: {
                CompletionHolder holder = (CompletionHolder) this.target;
                Throwable th = (Throwable) obj;
                // A throwable that is not an Exception, such as an Error, is wrapped in a
                // RuntimeException because the holder's source is given an Exception.
                if (th instanceof Exception) {
                    holder.source.setException((Exception) th);
                } else {
                    holder.source.setException(new RuntimeException(th));
                }
                // Returns an empty result, so the error is reported only through the holder and
                // does not continue downstream.
                return LazyResult.empty();
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onMediaItemInfoChanged((MediaItemInfo) this.target);
    }

    @Override
    public final Object execute() {
        ((EventUploader) this.target).eventStore.cleanUp();
        return null;
    }

    public MultiTypeCallback(Object device, int i) {
        this.kind = i;
        this.target = device;
    }
}
