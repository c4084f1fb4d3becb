/*
 * Zero-argument Kotlin function that relays a brush change to the pad. On invoke it reads the
 * pad's onBrushChange callback, calls it only if one is set, and returns Unit.
 */
package app.remove.click;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class BrushChangeCallback extends Lambda implements Function0 {
    public final IxveLioPadView pad;

    public BrushChangeCallback(IxveLioPadView pad) {
        super(0);
        this.pad = pad;
    }

    @Override
    public Object invoke() {
        Function0<Unit> onBrushChange = this.pad.getOnBrushChange();
        if (onBrushChange != null) {
            onBrushChange.invoke();
        }

        return Unit.INSTANCE;
    }
}
