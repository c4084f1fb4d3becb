/*
 * Wraps one edit-background call in a suspend function object that a coroutine launcher can run.
 * Invoking it suspends until generateEditBackground finishes with the bitmap fixed at
 * construction, and it does nothing else.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body ProcessBitmapLambda launches for the edit-background click: composes the
 * pad's edited bitmap with the mask and stores it (generateEditBackground), which publishes
 * savedImagePath and so opens the edit-background screen.
 *
 * The third constructor argument is the completion slot of the compiled suspend lambda; the
 * Java caller always passes null.
 */
class ProcessBitmapCoroutine(
    private val viewModel: RemoveBackgroundEditorViewModel,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This runs inside whatever coroutine invokes this object, so cancelling that coroutine is
        // what can stop it.
        viewModel.generateEditBackground(bitmap)
    }
}
