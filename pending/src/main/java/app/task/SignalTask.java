/*
 * Implements dy1: d() takes an input object and returns a wy1, choosing between two jobs by kind.
 * Kind 0 records the source in the shared holder, collects four view signals (plus a click signal
 * for one request name) and forwards them through the source under the given name. Kind 1 sends a
 * named message with a fresh random id over a channel. It returns a future that is completed
 * through a listener registered under that id, or failed at once if sending throws.
 */
package app.task;

import ab.by0;
import ab.d90;
import ab.dy1;
import ab.jy;
import ab.nw;
import ab.pw;
import ab.r30;
import ab.vc0;
import ab.wy1;

import android.content.Context;

import app.task.i0_2;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import y9.n1_2;
import y9.p0_2;

public final class SignalTask implements dy1 {
    // Selects which of the two tasks d() performs.
    public final int kind;
    public final Object data;
    public final String name;
    public final Object owner;

    /**
     * d() writes holder[0], and DispatchTask kind 0 reads the same slot from its holder array.
     */
    public SignalTask(i0_2 loader, by0[] holder, String name) {
        this.kind = 0;
        this.owner = loader;
        this.data = holder;
        this.name = name;
    }

    public SignalTask(by0 signalSource, String name, JSONObject args) {
        this.kind = 1;
        this.owner = signalSource;
        this.name = name;
        this.data = args;
    }

    @Override
    public final wy1 d(Object object) throws JSONException {
        switch (this.kind) {
            case 0: {
                i0_2 loader = (i0_2) this.owner;
                by0[] holder = (by0[]) this.data;
                String name = this.name;
                by0 source = (by0) object;
                Objects.requireNonNull(loader);
                // Stored before any signal is built, so the holder is filled even if a later put
                // throws JSONException.
                holder[0] = source;
                Context context = loader.A;
                r30 config = loader.G;
                Map map = config.z;
                JSONObject assetViewSignal = p0_2.d(context, map, map, config.y);
                JSONObject adViewSignal = p0_2.g(loader.A, loader.G.y);
                JSONObject scrollViewSignal = p0_2.f(loader.G.y);
                JSONObject lockScreenSignal = p0_2.e(loader.A, loader.G.y);
                JSONObject signals = new JSONObject();
                signals.put("asset_view_signal", assetViewSignal);
                signals.put("ad_view_signal", adViewSignal);
                signals.put("scroll_view_signal", scrollViewSignal);
                signals.put("lock_screen_signal", lockScreenSignal);
                if (name == "google.afma.nativeAds.getPublisherCustomRenderedClickSignals") {
                    signals.put("click_signal", p0_2.c(null, loader.A, loader.I, loader.H));
                }
                return source.a(name, signals);
            }
            default: 
        }
        final by0 signalSource = (by0) this.owner;
        String name = this.name;
        JSONObject args = (JSONObject) this.data;
        jy channel = (vc0) object;
        // Registration happens before the message is sent, so a reply cannot arrive before its
        // listener exists.
        pw registry = signalSource.i;
        Objects.requireNonNull(registry);
        d90 future = new d90();
        n1_2 utils = v9.r.B.c;
        String id = UUID.randomUUID().toString();
        // The response arrives through the listener registered under this id.
        registry.b(id, new nw(future));
        try {
            JSONObject message = new JSONObject();
            message.put("id", id);
            message.put("args", args);
            channel.c0(name, message);
        }
        catch (Exception exception) {
            // A send failure completes the future exceptionally instead of throwing, so the caller
            // still receives the future.
            future.b(exception);
        }
        return future;
    }
}
