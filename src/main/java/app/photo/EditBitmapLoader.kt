/*
 * Loads a bitmap from a path into the view model's state and records the path for deletion in
 * onCleared.
 */
package app.photo

import kotlinx.coroutines.flow.update

class EditBitmapLoader(
    private val viewModel: EditBackgroundViewModel, private val filePath: String
) {
    suspend operator fun invoke() {
        val bitmap = viewModel.removeBackgroundRepository.loadImage(filePath)
        viewModel.state.update { it.copy(editBitmap = bitmap) }
        viewModel.savedImagePath = filePath
    }
}
