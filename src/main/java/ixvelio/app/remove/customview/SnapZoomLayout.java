/*
 * Makes the zoom layout take exactly the size its parent offers and forces every child to that
 * same exact size, whatever the incoming spec mode.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.otaliastudios.zoom.ZoomLayout;

import z.Intrinsics;

public final class SnapZoomLayout extends ZoomLayout {
    public SnapZoomLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.g(context, "context");
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        int size = View.MeasureSpec.getSize(i);
        int size2 = View.MeasureSpec.getSize(i2);
        setMeasuredDimension(size, size2);
        // 1073741824 is MeasureSpec.EXACTLY. Children therefore get the parent's size as a fixed
        // size.
        measureChildren(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec(size2, 1073741824));
    }
}
