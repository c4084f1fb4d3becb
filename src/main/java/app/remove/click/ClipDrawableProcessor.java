/*
 * Loads an image file into an ImageView with Coil and clips the view from the left by an amount
 * derived from a SeekBar's progress. Later progress changes go to a SeekBarListener that repeats
 * the same clip math. View and seek bar are held by weak references; each use reads them again and
 * skips that step when one is gone. execute launches ClipTask, which enqueues the load, sets the
 * first clip, reports onClipEnabled(true) and installs the listener.
 */
package app.remove.click;

import ab.SupervisorKt;

import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.SeekBar;

import kotlin.jvm.functions.Function2;

import coil.Coil;

import kotlin.ResultKt;

import timber.log.Timber;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Objects;

import k7.CoroutineBuilders;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

import coil.ImageLoader;

import kotlin.Unit;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

public final class ClipDrawableProcessor<T> implements CoroutineScope {

    /**
     * onClipProgress gets the raw seek bar progress on each change, and onClipEnabled is called
     * with true once the first clip is set.
     */
    public interface ClipListener {
        void onClipProgress(int progress);

        void onClipEnabled(boolean isEnabled);
    }

    public final WeakReference<ImageView> imageView;
    public final WeakReference<SeekBar> seekBar;

    /**
     * Offsets and total width share one unit; width must be non-zero, or computeClipLeft throws
     * ArithmeticException from its integer division.
     */
    public final int left;
    public final int right;
    public final int width;
    public final ClipListener listener;

    public ClipDrawableProcessor(ImageView imageView, SeekBar seekBar, int left, int right, int width, ClipListener listener) {
        this.left = left;
        this.right = right;
        this.width = width;
        this.listener = listener;
        this.imageView = new WeakReference<>(imageView);
        this.seekBar = new WeakReference<>(seekBar);

        String message = "Preparing clip image task for image with " + left + " " + right + " " + width;
        Intrinsics.checkNotNullParameter(message, "message");
        Timber.Forest forest = Timber.Forest;
        forest.tag("LogService");
        forest.d(message);
    }

    /**
     * Example with max 10000, width 1000, left 100 and right 200: the lower bound is
     * 700*10000/1000 = 7000 and the top is 900*10000/1000 = 9000. Progress 10000 gives 7000,
     * progress 0 gives 9000, and progress 5000 gives 7000 + 0.5*2000 = 8000. Higher progress thus
     * yields a smaller value.
     */
    public final int computeClipLeft(int progress) {
        // Work in seek bar units, defaulting to 10000 when the seek bar is gone
        SeekBar seek = seekBar.get();
        int max;
        if (seek != null) {
            max = seek.getMax();
        } else {
            max = 10000;
        }

        // Clamp a negative left offset to zero
        int left = this.left;
        int lowerBound = 0;
        if (left < 0) {
            left = 0;
        }

        // Lowest value, leaving out both offsets from the full width
        int width = this.width;
        int lowest = (width - left - right) * max / width;
        if (lowest > 0) {
            lowerBound = lowest;
        }

        // Map the reversed progress between the lower bound and the edge left of the left offset
        return lowerBound + (int) ((float) (max - progress) / max * ((width - left) * max / width - lowerBound));
    }


    /**
     * Each call builds a new SupervisorJob on the main dispatcher, so coroutines launched from
     * this scope share no parent job.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher main = MainDispatcherLoader.dispatcher;
        CompletableJob job = SupervisorKt.SupervisorJob$default(null, 1, null);
        Objects.requireNonNull(main);
        return CoroutineContext.Element.DefaultImpls.plus(main, job);
    }

    /**
     * Coroutine body for execute; it holds the file path and does all its work in one step without
     * suspending.
     */
    @DebugMetadata(c = "ixvelio.app.remove.customview.ClipDrawableProcessorTask$execute$1", f = "ClipDrawableProcessorTask.kt", l = {}, m = "invokeSuspend")
    final class ClipTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final String path;

        ClipTask(String path, Continuation<? super ClipTask> continuation) {
            super(2, (Continuation) continuation);
            this.path = path;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ClipTask(path, (Continuation) continuation);
        }

        @Override
        public Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
            ClipTask task = new ClipTask(path, (Continuation) p2);
            Unit unit = Unit.INSTANCE;
            task.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);

            ImageView imageView = ClipDrawableProcessor.this.imageView.get();

           // When the view is gone no load is queued, but the clip steps below still run and skip
           // their own view calls.
           if(imageView != null) {
               File file = new File(this.path);
               ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
               ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
               builder.data(file);
               builder.target(imageView);
               // enqueue returns at once; the image arrives later, while the clip below is set now
               // from the view's current drawing rectangle.
               imageLoader.enqueue(builder.build());
           }

            ClipDrawableProcessor<T> clipDrawableProcessor = ClipDrawableProcessor.this;
            SeekBar seekBar = clipDrawableProcessor.seekBar.get();
            // A missing seek bar is treated as progress 5000.
            int computedClipLeft = clipDrawableProcessor.computeClipLeft(seekBar != null ? seekBar.getProgress() : 5000);
            Rect rect = new Rect();
            ImageView imageView2 = clipDrawableProcessor.imageView.get();
            if (imageView2 != null) {
                imageView2.getDrawingRect(rect);
            }
            Rect newClip = new Rect(rect);
            // Only left changes; top, right and bottom come from the drawing rect. With
            // computeClipLeft 8000 and a 1080-pixel width, left = 1080*2000/10000 = 216, so the
            // leftmost 20 percent is not drawn.
            newClip.left = rect.width() * (10000 - computedClipLeft) / 10000;
            ImageView imageView3 = clipDrawableProcessor.imageView.get();
            if (imageView3 != null) {
                imageView3.setClipBounds(newClip);
            }
            ClipListener listener = clipDrawableProcessor.listener;
            if (listener != null) {
                listener.onClipEnabled(true);
            }
            SeekBar seekBar2 = clipDrawableProcessor.seekBar.get();
            if (seekBar2 != null) {
                // Installed only after the first clip, so later progress changes are clipped by
                // SeekBarListener with the same math.
                seekBar2.setOnSeekBarChangeListener(new SeekBarListener((ClipDrawableProcessor) clipDrawableProcessor));
            }
            return Unit.INSTANCE;
        }
    }

    public final Job execute(String bitmap) {

        return CoroutineBuilders.launch(this, null, 0, new ClipTask(bitmap, null), 3, null);
    }
}
