/*
 * Callback that takes a bitmap and asks the editor view model to save it to the gallery; a null
 * bitmap is skipped and nothing is saved.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BitmapUpdateHandler extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    @Override // functions.Initializer
    public Object invoke(Object obj) {
        Bitmap it = (Bitmap) obj;
        int companion = RemoveBackgroundMainEditorFragment.INSTANCE;
        // The cast lets null through, so this check is what keeps saveBitmapToGallery from
        // receiving null from this callback.
        if (it != null) {
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
            removeBackgroundMainEditorFragment.getEditorViewModel().saveBitmapToGallery(it);
        }
        return Unit.INSTANCE;
    }

    public BitmapUpdateHandler(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        // Arity 1: invoke expects exactly one argument, the bitmap.
        super(1);
        this.fragment = removeBackgroundMainEditorFragment;
    }
}
