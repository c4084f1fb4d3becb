/*
 * Returns the view model to its starting state for a new image by clearing the cache, flags, zoom
 * and face index, sending a reset event, emitting an empty face state and nulling all image paths.
 */
package app.remove.enhance

import events.EventWriter

internal suspend fun PickupNewImageCoroutine(viewModel: EnhanceImageViewModel) {
  with(viewModel) {
    responseCache.clear()
    savedImage = null
    isEnhanceFinished = false
    editorState = EnhanceImageViewModel.EditorState.Idle
    zoomFactor = 1
    faceIndex = 0
    isFinished = false
    eventChannel.send(EventWriter.Reset)
    additionalFaceStateFlow.emit(EnhanceImageViewModel.AdditionalFaceState(3, emptyList()))

    enhancedPath = null
    originalPath = null
    inputImagePathFlow.emit(null)
    editedPathFlow.emit(null)
    processedImagePathFlow.emit(null)
  }
}
