/*
 * Turns a bitmap callback from the fragment into a coroutine. Each non-null bitmap starts its own
 * launch of cropAction, so repeated clicks start repeated crops.
 */
package app.removebg.editor

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import kotlinx.coroutines.launch

/**
 * Receives the pad's edited bitmap on the crop click and crops it in the editor view model's
 * scope (cropAction), which publishes croppedImagePath and so opens the crop screen. A null
 * bitmap (no image or mask yet, or out of memory) starts nothing.
 */
class RemoveBackgroundCropListener(
    private val fragment: RemoveBackgroundMainEditorFragment
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        // An early return gives the caller no signal that nothing started.
        bitmap ?: return
        // The view model is read on every call, so each crop uses the fragment's current view
        // model.
        val viewModel = fragment.editorViewModel
        // Tied to the view model scope, so leaving the fragment does not cancel the crop.
        viewModel.viewModelScope.launch { viewModel.cropAction(bitmap) }
    }
}
