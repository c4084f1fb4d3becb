/*
 * Holds two untyped objects and a kind. accept casts them for an EventWriter call chosen by kind.
 * call treats them as an EventSourceHolder and an EventContext and returns the store's find result
 * for that context.
 */
package app.dispatch2;

import media.Player;
import scheduling.EventSourceHolder;
import sync.Guard;
import transport.EventContext;
import util.Listeners;

public final class PairConsumer implements Listeners.Consumer, Guard.Section {

    public final Object value;

    public final Object target;

    /**
     * Read only by accept: 0 selects setName with a String target, and any other value selects
     * setPlayer with a Player.Listener target.
     */
    public final int kind;

    public PairConsumer(Object obj, Object obj2,int kind) {
        this.value = obj;
        this.target = obj2;

        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind){

            case 0:{

                EventWriter.EventKey task = (EventWriter.EventKey) this.value;
                String playerListener = (String) this.target;
                EventWriter service = (EventWriter) obj;
                service.setName(task, playerListener);

                return;
            }

            default:

                EventWriter.EventKey task = (EventWriter.EventKey) this.value;
                Player.Listener playerListener = (Player.Listener) this.target;
                EventWriter service = (EventWriter) obj;
                service.setPlayer(task, playerListener);

        }
    }

    @Override
    public Object call() {

        EventSourceHolder dataSource = (EventSourceHolder) this.value;
        EventContext eventRecord = (EventContext) this.target;

        // Whatever find returns is passed back without conversion.
        return dataSource.store.find(eventRecord);
    }
}
