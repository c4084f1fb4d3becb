/*
 * Two-argument Kotlin function that forwards a mask toggle to the pad. It casts the arguments to a
 * String id and a Boolean, fails on a null id, calls the pad's toggleMaskSelect callback only if
 * one is set, and returns Unit.
 */
package app.remove.click;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ixvelio.app.remove.customview.IxveLioPadView;

import kotlin.jvm.internal.Intrinsics;

public final class MaskToggleCallback extends Lambda implements Function2 {
    public final IxveLioPadView pad;

    public MaskToggleCallback(IxveLioPadView pad) {
        super(2);
        this.pad = pad;
    }

    @Override
    public Object invoke(Object masIdArg, Object enableArg) {
        String masId = (String) masIdArg;
        boolean enable = (Boolean) enableArg;
        Intrinsics.checkNotNullParameter(masId, "masId");
        Function2<String, Boolean, Unit> toggleMaskSelect = this.pad.getToggleMaskSelect();
        if (toggleMaskSelect != null) {
            toggleMaskSelect.invoke(masId, enable);
        }

        return Unit.INSTANCE;
    }
}
