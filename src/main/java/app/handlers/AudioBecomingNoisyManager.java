/*
 * Pauses playback when the system sends AUDIO_BECOMING_NOISY, as when headphones are unplugged.
 * setRegistered attaches or detaches the receiver on the application context. When the broadcast
 * arrives, the receiver posts itself to the given handler. On that handler's thread it turns
 * play-when-ready off, but only while the manager is still registered.
 */
package app.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class AudioBecomingNoisyManager {

    public final NoisyReceiver receiver;
    public final Context context;

    public boolean registered;

    public AudioBecomingNoisyManager(Context context, Handler handler, Listener listener) {
        // The application context keeps the registration from holding the caller's Activity or
        // Service.
        this.context = context.getApplicationContext();
        this.receiver = new NoisyReceiver(handler, listener);
    }

    public void setRegistered(boolean register) {
        // The registered flag makes repeated calls with the same value do nothing, so the receiver
        // is never registered twice or unregistered while not registered.
        if (register && !this.registered) {
            this.context.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!register && this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    public interface Listener {
    }

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {

        public final Listener listener;
        public final Handler handler;

        public NoisyReceiver(Handler handler, Listener listener) {
            this.handler = handler;
            this.listener = listener;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                this.handler.post(this);
            }
        }

        @Override // java.lang.Runnable
        public void run() {
            // Checked again on the handler thread because unregistering may happen after the
            // broadcast was posted; such a late post then changes nothing.
            if (AudioBecomingNoisyManager.this.registered) {
                ((PlayerImpl.ComponentListener) this.listener).player.updatePlayWhenReady(false, -1, 3);
            }
        }
    }
}
