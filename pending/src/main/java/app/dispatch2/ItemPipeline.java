/*
 * Bundles two untyped objects and an int kind behind several interfaces, and each interface method
 * casts first and second to the types it expects, so an instance only works for the method its
 * constructor arguments were chosen for. apply builds a reactive chain from an ItemHolder and
 * ItemParams. accept hands a key and a record to an EventWriter. handle may restart an intent
 * through Permissions, and call passes an iterable to a store. Only accept reads kind.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import core.ItemHandler;
import functions.Transform;
import inapp.EventData;
import inapp.ItemHolder;
import inapp.ItemResult;
import inapp.ItemSource;
import media.ItemRecord;
import media.MediaRecord;
import media.StartContinuation;
import messages.ItemParams;
import messaging.Permissions;
import platform.Versions;
import reactive.FlatMapObservable;
import reactive.Just;
import rx.operators.MapObservable;
import reactive.Observable;
import rx.operators.SwitchIfEmpty;
import scheduling.EventSourceHolder;
import sync.Guard;
import tasks.Mapper;
import tasks.Result;
import util.Listeners;

public final class ItemPipeline implements Listeners.Consumer, Guard.Section, Transform, Mapper
{
    /**
     * Read only by accept: 0 records an item, and every other value, including negatives, records
     * media.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public ItemPipeline(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public Object apply(Object obj) {
        // apply expects first to be an ItemHolder and second to be ItemParams; any other pair
        // fails here with ClassCastException.
        ItemHolder itemService = (ItemHolder) this.first;

        ItemParams itemParams = (ItemParams) this.second;

        EventData eventData = (EventData) obj;

        EventData defaultData = ItemHolder.DEFAULT_DATA;
        Objects.requireNonNull(itemService);

        // update combines the params id with the holder's current result. A null return stops
        // apply with a NullPointerException carrying the message below, before any chain is built.
        ItemResult itemResult2 =

                eventData.update(itemParams.getId(), itemService.getResult());

        Objects.requireNonNull(itemResult2, "The item is null");

        Just just = new Just(itemResult2);

        ItemMapper h2 = new ItemMapper( itemService,itemParams,4);

        // The single updated result is mapped through an ItemMapper built from the same holder and
        // params, with mode 4.
        MapObservable mapObservable =
                new MapObservable(just,h2);

        ItemResult itemResult3 = itemService.getResult();

        Just just2 = new Just(itemResult3);

        // If the mapped stream completes empty, the holder's result as read just above is emitted
        // instead.
        SwitchIfEmpty switchIfEmpty =

        new SwitchIfEmpty(mapObservable,just2);

        ItemSource l = new ItemSource(eventData,itemParams);

        // Each emitted result is flat-mapped through an ItemSource bound to the original event
        // data and params. The chain is then wrapped with an ItemHandler for the holder and
        // returned without being subscribed here.
        FlatMapObservable mapObservable2 = new FlatMapObservable(switchIfEmpty,l);

        ItemHandler h3 = new ItemHandler(itemService);

        Observable observable = new Observable(mapObservable2,h3,false);

        return observable;
    }

    @Override
    public void accept(Object obj)
    {

        switch (this.kind)
        {
           default:{

               EventWriter.EventKey eventKeyBuilder =
                       (EventWriter.EventKey) this.first;

               MediaRecord mediaRecord =
                       (MediaRecord) this.second;

               EventWriter eventWriter = (EventWriter) obj;

               eventWriter.recordMedia(eventKeyBuilder,mediaRecord);

               return;
           }

            case 0:{

                EventWriter.EventKey eventKeyBuilder =
                        (EventWriter.EventKey) this.first;

                ItemRecord itemRecord =
                        (ItemRecord) this.second;

                EventWriter eventWriter = (EventWriter) obj;

                eventWriter.recordItem(eventKeyBuilder,itemRecord);

                return;
            }
        }
    }

    @Override
    public Object handle(Result result)
    {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;

        Object lock = Permissions.lock;

        // The && short-circuits, so the result is cast to Integer only when Versions.isSupported()
        // is true. Only the value 402 restarts the intent; any other value returns the original
        // result unchanged.
        if (Versions.isSupported() && ((Integer) result.getResult()).intValue() == 402) {

            // The continuation of the permission start is returned in place of the original
            // result.
            return Permissions.start(context, intent).then(Runnable::run, StartContinuation.INSTANCE);

        }

        return result;
    }

    @Override
    public Object call() {

        // call expects an EventSourceHolder and an Iterable. The whole iterable goes to the store
        // in one processAll call, and call returns null.
        EventSourceHolder holder = (EventSourceHolder) this.first;
        Iterable updateTaskParams2 = (Iterable) this.second;

        holder.store.processAll(updateTaskParams2);

        return null;
    }
}
