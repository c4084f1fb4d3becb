/*
 * Suspend wrapper that lets Java code launch the redo on a coroutine scope; the scope it receives
 * is ignored, and all the work happens in redoChange on the held view model.
 */
package app.editor.callbacks

import app.editor.callbacks.EditorCoroutine.redoChange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body EditorActionClickListener launches in the view model's scope: redoes the last
 * undone edit (EditorCoroutine.redoChange). completion is the compiled-lambda slot of the Java
 * caller, always null there.
 */
class RedoLambda(
    private val viewModel: RemoveObjectViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.redoChange()
    }
}
