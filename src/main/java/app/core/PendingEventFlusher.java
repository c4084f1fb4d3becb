/*
 * Runnable that drains an EventManager's pending events: it sets the manager's state to 3, sends
 * each event still flagged pending through the manager's transport, and then drops the list.
 */
package app.core;

import android.os.RemoteException;

import java.util.List;

import va.Logger;

/**
 * Runnery for sending each pending events.
 */
public final class PendingEventFlusher implements Runnable {
  public final app.core.EventManager owner;

  public PendingEventFlusher(app.core.EventManager owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.state = 3;
    String appName = owner.appName;
    List<ExecutionContext> pendingEvents = owner.pendingEvents;
    if (pendingEvents != null) {
      for (ExecutionContext event : pendingEvents) {
        // Entries whose pending flag is cleared stay in the list but are not sent.
        if (!event.pending) {
          continue;
        }
        try {
          owner.transport.sendEvent("app", event.name, event.key,
              event.toMap());
        } catch (RemoteException e) {
          // A RemoteException is logged for that event only, so the loop goes on to send the rest.
          Logger.logError(owner.context, e);
        }
      }
      // Nulling the list means a later run skips the loop, and events whose send failed are not
      // tried again.
      owner.pendingEvents = null;
    }
  }
}
