/*
 * Suspend wrapper that lets Java code launch the undo on a coroutine scope; the scope it receives
 * is ignored and undoChange does the work.
 */
package app.editor.callbacks

import app.editor.callbacks.UndoCoroutine.undoChange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body ActionClickListener3 launches in the view model's scope: undoes the last
 * edit (UndoCoroutine.undoChange). completion is the compiled-lambda slot of the Java caller,
 * always null there.
 */
class UndoLambda(
    private val viewModel: RemoveObjectViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.undoChange()
    }
}
