package app.editor.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * A listener for the AI scan button click, which shows the loading popup and starts the scan in the view model.
 */
public final class ScanObjectsCallback extends Lambda implements Function0 {
    public final RemoveObjectActivity activity;

    public ScanObjectsCallback(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * The loading popup is shown first; closing it is left to whatever handles the scan result.
     */
    @Override
    public Object invoke() {
        String string = this.activity.getString(R.string.popup_loading_scan_objects);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_loading_scan_objects)");
        this.activity.showLoading(string);
        this.activity.getViewModel().startOneTouchScan();
        return Unit.INSTANCE;
    }
}
