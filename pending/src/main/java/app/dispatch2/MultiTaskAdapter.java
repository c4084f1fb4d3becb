/*
 * Pairs two untyped objects with whichever interface method the caller invokes. apply checks in
 * SQLite whether any event row exists for a context, and accept writes an event through an
 * EventWriter. onValue builds and sends an impression event, handle drops a pending request under
 * a lock, and attach fans a worker out to two stages. Each method casts first and second to its
 * own types, so an instance only works with the method its pair was built for.
 */
package app.dispatch2;

import android.database.sqlite.SQLiteDatabase;

import app.handlers.Sink;
import encoding.EventTag;
import inapp.EventBuilderHolder;
import logging.EventBuilder;
import logging.EventType;
import media.EventPayload;
import media.RowExists;
import message.MessageFlow;
import messages.EventSource;
import messaging.Holder;
import pipeline.Item;
import pipeline.Pipeline;
import store.EventStore;
import support.Counter;
import tasks.Mapper;
import tasks.Result;
import tasks.Supplier;
import transport.EventContext;
import util.Listeners;

public final class MultiTaskAdapter implements Listeners.Consumer, EventStore.Listener, Pipeline.Stage, Supplier, Mapper {

    public final Object first;

    public final Object second;

    public MultiTaskAdapter(Object obj, Object obj2) {

        this.first = obj;
        this.second = obj2;

    }

    @Override
    public Object apply(Object obj) {

        EventStore storeDataSource = (EventStore) this.first;
        EventContext trackParamsBuilder = (EventContext) this.second;

        Boolean bool2;

        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;

        EventTag eventTag = EventStore.DEFAULT_TAG;

        // A null context id short-circuits to false without running the query.
        Long l = storeDataSource.getContextId(sQLiteDatabase, trackParamsBuilder);

        if(l == null){
            bool2 = false;
        } else{

            // The id is bound as a string parameter; for example, id 42 becomes "42". LIMIT 1
            // stops at the first matching row, and RowExists turns the cursor into the Boolean
            // result.
            bool2 = (Boolean) EventStore.readCursor(
                    storeDataSource.getDatabase().rawQuery(
                            "SELECT 1 FROM events WHERE context_id = ? LIMIT 1"
                           ,
                            new String[]{ l.toString() }

                    ),

                    RowExists.INSTANCE

            );
        }

        return bool2;
    }

    @Override
    public void accept(Object obj) {

        // first is the key and second is the payload; the writer receives both in one writeEvent
        // call.
        EventWriter.EventKey eventKeyBuilder = (EventWriter.EventKey) this.first;
        EventPayload eventPayload = (EventPayload) this.second;
        EventWriter eventWriter = (EventWriter) obj;
        eventWriter.writeEvent(eventKeyBuilder, eventPayload);

    }

    @Override
    public void onValue(Object obj) {
        EventBuilderHolder eventTaskBuilderHolder = (EventBuilderHolder) this.first;
        EventSource eventSourceDataSource = (EventSource) this.second;
        String oldName = (String) obj;

        EventBuilderHolder.Transport eventTaskBuilderUiSink = eventTaskBuilderHolder.transport;

        EventType eventType = EventType.IMPRESSION_EVENT_TYPE;

        // The steps run in order: create the builder from the source and the incoming string,
        // prepare it, set the impression type on its message, then build.
        MessageFlow.Builder eventWrapperBuilder = eventTaskBuilderHolder.createBuilder(eventSourceDataSource, oldName);

        eventWrapperBuilder.prepare();

        EventBuilder.setEventType(

                (EventBuilder) eventWrapperBuilder.message,
                eventType);

        // The transport is cast to Sink and receives the built event's serialized bytes; a
        // transport of any other type fails with ClassCastException.
        EventBuilder eventTask = (EventBuilder) eventWrapperBuilder.build();

        ((Sink) eventTaskBuilderUiSink).send(eventTask.toByteArray());

    }

    @Override
    public Object handle(Result result) {

        Holder holder = (Holder) this.first;
        String str = (String) this.second;

        // The removal is synchronized on the holder object itself, so it is serialized with other
        // code that locks the same holder. The result passes through unchanged; the only effect is
        // forgetting the request keyed by str.
        synchronized (holder){
            Object x = result;
            holder.requests.remove(str);
            return x;

        }

    }

    @Override
    public void attach(Item worker) {

        Pipeline.Stage worker1 = (Pipeline.Stage) this.first;
        Pipeline.Stage worker2 = (Pipeline.Stage) this.second;

        int i = Counter.count;

        // The worker is attached to the first stage and then to the second, in that order.
        worker1.attach(worker);
        worker2.attach(worker);

    }
}
