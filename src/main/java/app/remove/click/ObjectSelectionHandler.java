/*
 * Handles a mask selection change by passing the mask id and new state to the view's optional
 * object-select callback, then refreshing the select-all button.
 */
package app.remove.click;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.customview.AiDetectedObjectsView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectSelectionHandler extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
    public ObjectSelectionHandler(AiDetectedObjectsView $receiver) {
        super(2);
        this.view = $receiver;
    }

    @Override
    public Unit invoke(String maskId, Boolean selected) {
        // Unboxing throws NullPointerException if selected is null.
        boolean isSelected = selected;
        Intrinsics.checkNotNullParameter(maskId, "maskId");
        Function2<String, Boolean, Unit> onObjectSelect = view.getOnObjectSelect();
        if (onObjectSelect != null) {
            onObjectSelect.invoke(maskId, isSelected);
        }
        // Runs whether or not a callback is set.
        view.updateSelectAllButton();
        return Unit.INSTANCE;
    }

    public final AiDetectedObjectsView view;
}
