package app.handlers;

import android.content.Context;

import com.google.common.base.Supplier;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

public final class ContextSingletonProvider implements Supplier {
    public final Context context;
    public ContextSingletonProvider(Context context) {
        this.context = context;
    }

    /** Returns the shared meter, creating it on first use. */
    @Override
    public final Object get() {
        Context context = this.context;
        // DefaultBandwidthMeter's own singleton accessor: under the class lock it builds the meter
        // from a fresh Builder(context) on first use, so concurrent callers share a single meter.
        DefaultBandwidthMeter meter = DefaultBandwidthMeter.getSingletonInstance(context);
        return meter;
    }
}
