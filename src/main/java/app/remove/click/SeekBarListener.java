/*
 * Reclips the processor's image view on each progress change, using the same computeClipLeft
 * mapping and 10000-unit scaling that ClipTask uses for the first clip. It then passes the raw
 * progress to the processor's listener. The touch start and stop handlers only check their
 * argument.
 */
package app.remove.click;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public SeekBarListener(ClipDrawableProcessor<Object> processor) {
        this.processor = processor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        int computedClipLeft = processor.computeClipLeft(progress);
        Rect rect = new Rect();
        ImageView imageView = processor.imageView.get();
        if (imageView != null) {
            imageView.getDrawingRect(rect);
        }
        Rect newClip = new Rect(rect);
        // With the example values from computeClipLeft, progress 0 gives 9000, so left =
        // width*1000/10000 and the leftmost tenth is not drawn.
        newClip.left = rect.width() * (10000 - computedClipLeft) / 10000;
        ImageView imageView2 = processor.imageView.get();
        if (imageView2 != null) {
            imageView2.setClipBounds(newClip);
        }
        ClipDrawableProcessor.ClipListener listener = processor.listener;
        if (listener != null) {
            listener.onClipProgress(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    public final ClipDrawableProcessor<Object> processor;
}
