/*
 * Suspend wrapper that lets Java code launch the revert on a coroutine scope; the scope it
 * receives is ignored, and all the work happens in revertChange on the held view model.
 */
package app.editor.callbacks

import app.editor.callbacks.RevertChangeContinuation.revertChange
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body RevertCallback launches in the view model's scope: reverts every edit
 * (RevertChangeContinuation.revertChange). completion is the compiled-lambda slot of the Java
 * caller, always null there.
 */
class RevertLambda(
    private val viewModel: RemoveObjectViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.revertChange()
    }
}
