/*
 * Keeps the editor screen in step with the view model's UI state. On each emission it updates the
 * one-touch state view, sets or clears the edit pad's one-touch objects, and refreshes the UI.
 */
package app.editor.callbacks

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

object ObserveDataContinuation{
    suspend fun RemoveObjectActivity.observeData1() {
        viewModel.uiState.collect{
            // Event 0 leaves the state view as it is.
            if (it.event != 0) binding.oneTouchStateView.setState(it.event)
            when (it.event) {
                4 -> {
                    binding.editPad.setOneTouchObjects(emptyList())
                }
                else -> {
                    it.objects?.let {
                        binding.editPad.setOneTouchObjects(it)
                    }
                }
            }
            updateUi()
        }
    }


}
