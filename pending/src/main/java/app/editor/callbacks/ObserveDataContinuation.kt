package app.editor.callbacks

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

object ObserveDataContinuation{
    suspend fun RemoveObjectActivity.observeData1() {
        // Collects until cancelled. Each state sets the mode, then the objects, then refreshes the
        // UI.
        viewModel.uiStateFlow.collect{
            binding.editorView.setMode(it.mode)
            when (it.mode) {
                // Mode 4 clears the objects. In other modes a null list leaves the current objects
                // in place.
                4 -> {
                    binding.objectsView.setObjects(emptyList())
                }
                else -> {
                    it.objects?.let {
                        binding.objectsView.setObjects(it)
                    }
                }
            }
            updateUi()
        }
    }


}
