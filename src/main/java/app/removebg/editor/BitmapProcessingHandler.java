/*
 * Takes a bitmap from a one-argument callback and hands it to the editor view model for
 * processing. The work runs on the view model's coroutine scope, so it is tied to the view model's
 * lifetime rather than the fragment's. A null bitmap is ignored, and invoke returns Unit either
 * way.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import java.util.Objects;

import builders.CoroutineBuilders;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BitmapProcessingHandler extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    @Override // functions.Initializer
    public Object invoke(Object obj) {
        Bitmap it = (Bitmap) obj;
        int companion = RemoveBackgroundMainEditorFragment.INSTANCE;
        // A null result means there is no bitmap to work on, so no coroutine is launched.
        if (it != null) {
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
            RemoveBackgroundEditorViewModel editorViewModel = removeBackgroundMainEditorFragment.getEditorViewModel();
            Objects.requireNonNull(editorViewModel);
            // Processes the bitmap in the view model's coroutine scope
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(editorViewModel), null, 0, new ProcessBitmapCoroutine(editorViewModel, it, null), 3, null);
        }
        return Unit.INSTANCE;
    }

    public BitmapProcessingHandler(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        // Arity 1 matches the single Bitmap argument that invoke takes.
        super(1);
        this.fragment = removeBackgroundMainEditorFragment;
    }
}
