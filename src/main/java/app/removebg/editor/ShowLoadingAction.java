/*
 * Asks the vSnapPad view for the edited bitmap and passes it, through ResultBitmapApplier, to the
 * view model's gallery save. EditorAdsCallback runs this action after the interstitial ad.
 */
package app.removebg.editor;

import editorbinding.EditorBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShowLoadingAction extends Lambda implements Function0 {
    public final RemoveBackgroundMainEditorFragment fragment;

    @Override // functions.Action
    public Object invoke() {
        EditorBinding editorBinding = this.fragment.getBinding();
        Intrinsics.checkNotNull(editorBinding);
        // The bitmap comes back through the callback rather than as a return value, so the save
        // happens whenever vSnapPad calls it.
        editorBinding.vSnapPad.getEditedBitmap(new ResultBitmapApplier(this.fragment));
        return Unit.INSTANCE;
    }

    public ShowLoadingAction(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        super(0);
        this.fragment = removeBackgroundMainEditorFragment;
    }
}
