/*
 * Wraps the editor activity in a public final field, so code that handles a picked tool can reach
 * it.
 */
package y6;

import android.app.Activity;

import ixvelio.app.remove.customview.BottomToolsView;

/**
 * The tool-tab listener the Remove Object editor gives its BottomToolsView; ToolTabListener
 * reaches the editor through activity when a tab is picked.
 */
public final class ActivityToolListener implements BottomToolsView.OnToolSelectedListener {
    public final Activity activity;

    public ActivityToolListener(Activity activity) {
        this.activity = activity;
    }
}
