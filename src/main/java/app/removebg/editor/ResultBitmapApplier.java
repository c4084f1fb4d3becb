/*
 * Saves a bitmap delivered by the vSnapPad view to the gallery through the editor view model;
 * ShowLoadingAction supplies it after an interstitial ad. Null bitmaps are skipped.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ResultBitmapApplier extends Lambda implements Function1 {
    public final RemoveBackgroundMainEditorFragment fragment;

    @Override // functions.Initializer
    public Object invoke(Object obj) {
        Bitmap it = (Bitmap) obj;
        int companion = RemoveBackgroundMainEditorFragment.INSTANCE;
        // A null result never reaches saveBitmapToGallery, and invoke still returns Unit.
        if (it != null) {
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
            removeBackgroundMainEditorFragment.getEditorViewModel().saveBitmapToGallery(it);
        }
        return Unit.INSTANCE;
    }

    public ResultBitmapApplier(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        super(1);
        this.fragment = removeBackgroundMainEditorFragment;
    }
}
