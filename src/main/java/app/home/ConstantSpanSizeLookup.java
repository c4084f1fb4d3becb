/*
 * Span-size callback that gives every item the same span count, fixed at construction.
 */
package app.home;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class ConstantSpanSizeLookup implements com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {
    public final int spanCount;

    public ConstantSpanSizeLookup(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int i, int i2, int dataTypeInt) {
        // Position and item count are ignored, so e.g. spanCount 2 yields 2 for each item.
        int spanCount = this.spanCount;
        int flags = HomeActivity.NO_FLAGS;
        return spanCount;
    }
}
