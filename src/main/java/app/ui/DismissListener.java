/*
 * Handles the dismissal of a tooltip popup. It removes the tooltip's type from TooltipPresenter's
 * set of active tooltips, so that type counts as not shown, and then runs an optional callback.
 */
package app.ui;

import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui.TooltipPresenter.TooltipType;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final Function0 callback;
    public final TooltipType type;

    public DismissListener(TooltipType popupType, Function0 action) {
        this.type = popupType;
        this.callback = action;
    }

    @Override
    public final void onDismiss() {
        TooltipType popupType = this.type;
        Function0 action = this.callback;
        Intrinsics.checkNotNullParameter(popupType, "$type");
        // The type is removed before the callback runs, so the callback already sees the tooltip
        // as inactive.
        TooltipPresenter.INSTANCE.getActiveTooltips().remove(popupType);
        if (action != null) {
            action.invoke();
        }
    }
}
