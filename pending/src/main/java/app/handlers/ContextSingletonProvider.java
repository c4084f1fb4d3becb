package app.handlers;

import android.content.Context;

import com.google.common.base.Supplier;
import app.upstream.BandwidthMeter;

public final class ContextSingletonProvider implements Supplier {
    public final Context context;
    public ContextSingletonProvider(Context context) {
        this.context = context;
    }

    /** Returns the shared meter, creating it on first use. */
    @Override
    public final Object get() {
        Context context = this.context;
        com.google.common.collect.ImmutableList<Long> defaultEstimates = BandwidthMeter.DEFAULT_ESTIMATES;
        BandwidthMeter meter;
        // Locking on the class object makes the null check and the creation one step, so
        // concurrent callers share a single meter. Other code touching singletonInstance must hold
        // the same monitor.
        synchronized (BandwidthMeter.class) {
            if (BandwidthMeter.singletonInstance == null) {
                BandwidthMeter.Builder builder = new BandwidthMeter.Builder(context);
                BandwidthMeter.singletonInstance = new BandwidthMeter(builder.context, builder.initialEstimates,
                        builder.windowMaxWeight, builder.clock, builder.resetOnNetworkChange, null);
            }
            meter = BandwidthMeter.singletonInstance;
        }
        return meter;
    }
}
