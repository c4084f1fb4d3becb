package app.remove.enhance

import events.ScreenEvent

/**
 * Resets the view model for a newly picked image; Reset is sent before the flows are cleared.
 */
internal suspend fun PickupNewImageCoroutine(viewModel: EnhanceImageViewModel) {
  with(viewModel) {
    responseCache.clear()
    savedImage = null
    isEnhanceFinished = false
    editorState = EnhanceImageViewModel.EditorState.Idle.IDLE
    zoomFactor = 1
    faceIndex = 0
    isFinished = false
    eventChannel.send(ScreenEvent.Reset)
    // Face state restarts with model count 3 and no faces.
    additionalFaceStateFlow.emit(EnhanceImageViewModel.AdditionalFaceState(3, emptyList()))

    cachedResultPath = null
    originalPath = null
    inputImagePathFlow.emit(null)
    editedPathFlow.emit(null)
    resultPathFlow.emit(null)
  }
}
