/*
 * Two-argument callback that receives the undo and redo stacks, refreshes the fragment's undo and
 * redo buttons, and stores both stacks in the editor view model.
 */
package app.removebg.editor;

import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;
import kotlin.jvm.internal.Intrinsics;

public final class UndoRedoStateRestorer extends Lambda implements Function2 {
    public final RemoveBackgroundMainEditorFragment fragment;

    @Override // functions.SelectionListener
    public Object invoke(Object obj, Object obj2) {
        Stack undoStack = (Stack) obj;
        Stack redoStack = (Stack) obj2;
        int companion = RemoveBackgroundMainEditorFragment.INSTANCE;
        // Both stacks must be non-null; a null one throws before any state changes.
        Intrinsics.checkNotNullParameter(undoStack, "undoStack");
        Intrinsics.checkNotNullParameter(redoStack, "redoStack");
        // The buttons are refreshed first; the view model receives the new stacks only afterwards.
        this.fragment.updateUndoRedoButtons();
        this.fragment.getEditorViewModel().setUndoStack(undoStack);
        this.fragment.getEditorViewModel().setRedoStack(redoStack);
        return Unit.INSTANCE;
    }

    public UndoRedoStateRestorer(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        super(2);
        this.fragment = removeBackgroundMainEditorFragment;
    }
}
