/*
 * While the activity is at least STARTED, five collectors copy view model flows into the UI, and
 * they are cancelled on stop and restarted on start. The path flows set the compare pad's before
 * image and placeholder and the face controller's original image. The processed result becomes the
 * after image and enables saving. The face state rebuilds the face list and the option tabs, and
 * each tab's click selects a face model and reports a SelectFace event. The loading flow blocks
 * face selection and saving while work runs.
 */
package app.remove.enhance

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

internal suspend fun SetupEventCoroutine(
  activity: EnhanceImageActivity,
) =
  activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
    launch {
      activity.viewModel._editedPath
        .collect { editedPath ->
          if (editedPath != null) {
            activity.binding.vSnapPad.setBeforeImage(editedPath)
          }
        }
    }
    launch {
      activity.viewModel.additionalFaceState
        .collect { state ->
          activity.faceController.setAdditionalFaces(state.faces)
          activity.faceController.requestModelBuild()
          // Every option tab is first reset to the unselected ink600 colour, and a click listener
          // later colours only the clicked tab white.
          activity.optionViews.forEach { it.setTextColor(ContextCompat.getColor(activity, R.color.ink600)) }
          // A model count of 0 leaves the tabs' visibility, text and listeners as they were.
          if (state.modelCount != 0) {
            if (state.modelCount < activity.optionViews.size) {
              // Tabs past the model count are hidden and given their 1-based number as title. For
              // example, a count of 2 with 4 tabs hides the last two and titles them 3 and 4.
              for (index in state.modelCount until activity.optionViews.size) {
                activity.optionViews[index].isVisible = false
                activity.optionViews[index]
                  .text = activity.getString(R.string.editor_enhance_option_title, index + 1)
              }
            }
            activity.optionViews.forEachIndexed { index, texView ->
              texView.isVisible = index < state.modelCount
              // Listeners are replaced on each emission, and each one captures its own tab
              // position as index.
              texView.setOnClickListener {
                with(activity) {
                  optionViews.forEach { it.setTextColor(ContextCompat.getColor(this, R.color.ink600)) }
                  faceController.selectedModel = index
                  faceController.requestModelBuild()
                  optionViews[index].setTextColor(ContextCompat.getColor(this, android.R.color.white))
                  val selectFaceData = faceController.getSelectedAdditionalFace()
                  // With no selected face, states -1 and then -2 are pushed onto the pad. An
                  // enhanced face switches the pad to single-image mode with loading shown. Any
                  // other face pushes its own pad state.
                  when {
                    selectFaceData == null -> {
                      binding.vSnapPad
                        .pushNewState(
                          SnapPadState(snapId = -1),
                        )
                      binding.vSnapPad
                        .pushNewState(
                          SnapPadState(snapId = -2),
                        )
                    }
                    selectFaceData.isEnhanced -> {
                      binding.vSnapPad
                        .displayMode = ImageCompareComponent.DisplayMode.SINGLE_IMAGE
                      binding.vSnapPad
                        .setActiveLoadingForAll()
                    }
                    else -> {
                      binding.vSnapPad
                        .pushNewState(
                          selectFaceData.snapPadState,
                        )
                    }
                  }
                  onUserInteraction()
                  // prevFaceIndex is read when the event is built, before onEvent runs, so it
                  // holds the face index from before this click.
                  viewModel.onEvent(
                    EnhanceImageEvent.SelectFace(
                      prevFaceIndex = viewModel.faceIndex,
                      newIndex = index,
                    ),
                  )
                }
              }
            }
          }
        }
    }
    launch {
      activity.viewModel.processedImage
        .collect { result ->
          if (result != null) {
            activity.binding.saveButton.isEnabled = true
            // A non-null result becomes the after image and enables saving, and null results are
            // ignored.
            activity.binding.vSnapPad.setAfterImage(result, true)
          }
        }
    }
    launch {
      activity.viewModel._inputImagePath
        .collect { inputImagePath ->
          if (inputImagePath != null) {
            activity.binding.vSnapPad.setPlaceholder(inputImagePath)
            activity.faceController.setOriginalImage(inputImagePath)
            activity.faceController.requestModelBuild()
          }
        }
    }
    launch {
      activity.viewModel._isLoadingFlow
        .collect { isLoading ->
          activity.faceController.selectable = !isLoading
          activity.binding.saveButton.isEnabled = !isLoading
        }
    }
  }
