/*
 * Holds constants only and cannot be instantiated. Each field refers to the same array object as
 * its R.styleable entry.
 */
package attrs;

import ixvelio.app.remove.R;

/**
 * The styleable attribute arrays of the app's custom views, under the names the views read them by.
 */
public final class Styleables {
    public static final int[] HORIZONTAL_TOOL_ITEM_VIEW = R.styleable.HorizontalToolItemView;
    public static final int[] PROGRESS_VIEW = R.styleable.ProgressView;

    private Styleables() {
    }
}
