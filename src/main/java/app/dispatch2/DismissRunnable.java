/*
 * Two unrelated jobs share this class: accept passes a key and a TrackParamsBuilder to
 * EventWriter.writeTask, and run reacts to a dismissal in a Session. run logs the dismissal only
 * when the source's options are not suppressed. It then queues a notification for every registered
 * listener on the shared executor.
 */
package app.dispatch2;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import functions.Job;
import inapp.EventBuilderHolder;
import inapp.ListenerRegistry;
import app.dispatch2.Session;
import logging.Dismissal;
import media.TrackParamsBuilder;
import messages.EventSource;
import store.DismissLogger;
import support.Run;
import util.Listeners;

public final class DismissRunnable implements Listeners.Consumer, Job {

    public final Object first;

    public final Object second;

    public DismissRunnable(Object obj, Object cVar) {

        this.first = obj;
        this.second = cVar;

    }

    @Override
    public void accept(Object obj) {

        EventWriter.EventKey callback = (EventWriter.EventKey) this.first;
        TrackParamsBuilder trackParamsBuilder = (TrackParamsBuilder) this.second;
        EventWriter service = (EventWriter) obj;
        service.writeTask(callback, trackParamsBuilder);

    }

    @Override
    public void run() {

        Session session = (Session) this.first;
        Dismissal.Kind listener = (Dismissal.Kind) this.second;

        EventBuilderHolder builderHolder = session.builderHolder;
        EventSource holder = session.source;

        Objects.requireNonNull(builderHolder);

        // When suppressed, neither the DismissLogger registration nor the fiam_dismiss event
        // happens, but the listeners below are still notified.
        if (!holder.options.suppressed) {
            builderHolder.idProvider.getId().addListener(new DismissLogger(builderHolder, holder, listener));

            builderHolder.logEvent(holder, "fiam_dismiss", false);
        }
        // Each listener entry gets its own Run task with mode 1. The tasks are handed to the
        // shared ThreadPoolExecutor, so they may finish after run returns.
        Iterator it = builderHolder.registry.listeners.values().iterator();
        while (it.hasNext()) {
            ListenerRegistry.Entry entry = (ListenerRegistry.Entry) it.next();
            ThreadPoolExecutor worker = ListenerRegistry.executor;

            Objects.requireNonNull(entry);
            worker.execute(new Run(entry, holder, 1));
        }

    }

}
