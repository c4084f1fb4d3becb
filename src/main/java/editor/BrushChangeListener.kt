/*
 * Called by the brush pad after each stroke, undo or redo. The stacks reach the view model first,
 * so it holds them whether or not the screen can be updated.
 */
package editor

import app.removebg.editor.BrushAction
import ixvelio.app.remove.screen.removebg.customview.BrushImageView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import java.util.Stack

/**
 * Keeps the pad's brush stacks in the editor view model (so a recreated view gets them back) and
 * refreshes the undo/redo buttons after each stroke, undo or redo.
 */
class BrushChangeListener(
    private val fragment: RemoveBackgroundMainEditorFragment
) : BrushImageView.OnBrushChangeListener {

    override fun onBrushChanged(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>) {
        fragment.editorViewModel.undoStack = undoStack
        fragment.editorViewModel.redoStack = redoStack
        // view is null before onCreateView and after onDestroyView; in that case only the button
        // refresh is skipped.
        if (fragment.view != null) {
            fragment.updateUndoRedoButtons()
        }
    }
}
