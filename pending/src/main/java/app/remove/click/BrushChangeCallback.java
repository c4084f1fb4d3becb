package app.remove.click;

import functions.Action;

import lambda.BaseLambda;

import base.Unit;

import ixvelio.app.remove.customview.IxveLioPadView;

/**
 * Relays brush changes to whatever listener the pad holds at call time; a null listener means
 * nothing happens.
 */
public final class BrushChangeCallback extends BaseLambda implements Action {
    public final IxveLioPadView pad;

    public BrushChangeCallback(IxveLioPadView pad) {
        super(0);
        this.pad = pad;
    }

    @Override
    public Object invoke() {
        Action<Unit> onBrushChange = this.pad.getOnBrushChange();
        if (onBrushChange != null) {
            onBrushChange.invoke();
        }

        return Unit.INSTANCE;
    }
}
