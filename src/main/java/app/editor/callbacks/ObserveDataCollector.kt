/*
 * Connects a RemoveObjectActivity to its view model's flows and pushes each emitted value into the
 * editor views. observeData starts five collectors as sibling coroutines inside
 * repeatOnLifecycle(CREATED), so they are cancelled when the activity drops below CREATED and
 * restarted when it comes back. The collectors write into the same mutable collections on the
 * drawing view and the detected-objects adapter. PickupDone empties what handleDetectedObject and
 * observeMaskIds filled. SaveDone also raises two SharedPreferences counters before opening the
 * result screen.
 */
package app.editor.callbacks

import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.requiredMaskId
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import app.ScreenState as EditingState
import timber.log.Timber
import utils.FileUriUtils

class ObserveDataCollector(private val activity: RemoveObjectActivity) {

    /**
     * Suspends until the activity is destroyed, so call it from a coroutine scoped to the
     * activity. Each collect keeps suspending while its flow is active, which is why every
     * collector gets its own launch instead of running one after another.
     */
    suspend fun observeData() {
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            launch {
                activity.handleScreenState()
            }
            launch {
                activity.handleDetectedObject()
            }

            launch {
                activity.handleEditBitmap()
            }

            launch {
                activity.observeMaskIds()
            }

            launch {
                activity.observeEnableButton()
            }
        }
    }

}

private suspend fun RemoveObjectActivity.observeEnableButton() {
    // The remove button follows the view model's enabled flag on every emission.
    viewModel().enabled.collect { isEnabled ->
        binding.removeButton.isEnabled = isEnabled
    }
}

private suspend fun RemoveObjectActivity.observeMaskIds() {
    viewModel().maskIds.collect { maskIds ->
        Timber.tag(logTag)
        Timber.d("maskDeleteIdsFow $maskIds")
        // The two sets are cleared and refilled, not merged, so ids missing from the new emission
        // are dropped. Pending brush actions are discarded as well.
        binding.editPad.binding.drawingView.apply {
            selectedMaskIds.clear()
            selectedMaskIds.addAll(maskIds)
            brushActions.clear()
            invalidate()
        }
        binding.aiDetectedObjects.apply {
            adapter.apply {
                removedMaskIds.clear()
                removedMaskIds.addAll(maskIds)
                // The removed state is applied first. The selection is then cleared and applied
                // again, so no item is left selected after a removal update.
                applyRemovedState()
                selectedMaskIds.clear()
                applySelectedState()
                notifyDataSetChanged()
            }
            updateSelectAllButton()
        }
    }
}

private suspend fun RemoveObjectActivity.handleEditBitmap() {
    Timber.tag(logTag)
    Timber.d("observeData bitmapEditingFlow")
    viewModel().bitmap.collect {
        // A null bitmap is skipped, so the pad keeps showing the last image.
        if (it != null) {
            binding.editPad.setImageBitmap(it)
        }
    }
}

private suspend fun RemoveObjectActivity.handleDetectedObject() {
    viewModel().detectedObjects.collect { objects ->
        if (objects != null) {
            binding.editPad.binding.drawingView.apply {
                autoBoxes.clear()
                objects.forEach { item ->
                    val rect = RectF(item.box[0], item.box[1], item.box[2], item.box[3])
                    matrix.mapRect(rect)
                    autoBoxes[item] = rect
                    // maskItems is not cleared here, so entries stay across emissions until
                    // PickupDone clears them. Items that share a requiredMaskId overwrite each
                    // other.
                    maskItems[item.requiredMaskId] = item.mask to rect
                }
                invalidate()
            }
            binding.aiDetectedObjects.bindObjects(objects)
        }
    }
}

private suspend fun RemoveObjectActivity.handleScreenState() {
    Timber.tag("LogService")
    Timber.d("Observing EditPhoto's Screen State")
    viewModel().screenState.collect { state ->
        Timber.tag(logTag)
        Timber.d("handleScreenState $state")
        when (state) {
            // Binding an empty list empties the detected-objects panel.
            EditingState.NoObjectDetected -> {
                hideLoading()
                binding.aiDetectedObjects.bindObjects(listOf())
            }

            EditingState.DetectedObject -> {
                hideLoading()
                resetEditor()
            }

            EditingState.ResetDone -> {
                hideLoading()
                binding.editPad.clearStrokes()
                resetEditor()
                FileUriUtils.clearTempFiles(this)
            }

            // Unlike DetectedObject, this case also drops the brush actions and resets the mask.
            EditingState.DeleteObjectSuccess -> {
                hideLoading()
                binding.editPad.clearStrokes()
                resetEditor()
                binding.editPad.binding.drawingView.apply {
                    brushActions.clear()
                    resetMask()
                }
            }

            EditingState.SaveDone -> {
                // SAVED_IMAGE_COUNT and onSaveDone run only while isSaved is false.
                // SAVED_REMOVE_IMAGE_COUNT below rises on every SaveDone, so starting from 0 a
                // second SaveDone leaves it at 2. Each counter is read, incremented and then
                // written back with an asynchronous apply.
                if (!isSaved) {
                    // Count every newly saved image
                    val savedImageCount = IxveLioApplication.instance
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getInt("SAVED_IMAGE_COUNT", 0) + 1
                    IxveLioApplication.instance
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("SAVED_IMAGE_COUNT", savedImageCount)
                        .apply()
                    onSaveDone()
                }
                val savedRemoveImageCount = IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getInt("SAVED_REMOVE_IMAGE_COUNT", 0) + 1
                IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("SAVED_REMOVE_IMAGE_COUNT", savedRemoveImageCount)
                    .apply()
                hideLoading()
                openResult(
                    viewModel().imagePath,
                    sessionId(),
                    resultPath()
                )
            }

            EditingState.SavingImage -> {
                showProcessing()
                binding.aiDetectedObjects.bindObjects(listOf())
            }

            EditingState.NavFinish -> {
                finishScreen()
            }

            // Resets all per-image state. matrix.reset returns the mapping to identity so later
            // boxes are not transformed by the old image's matrix. The view model is reset last,
            // after the views are cleared.
            EditingState.PickupDone -> {
                hideLoading()
                binding.editPad.apply {
                    binding.drawingView.apply {
                        maskItems.clear()
                        autoBoxes.clear()
                        selectedMaskIds.clear()
                        matrix.reset()
                        brushActions.clear()
                        resetMask()
                        invalidate()
                    }
                    firstImage = true
                }
                binding.loadingView.hide()
                binding.aiDetectedObjects.apply {
                    objects.clear()
                    adapter.apply {
                        items.clear()
                        maskBitmaps.clear()
                        removedMaskIds.clear()
                        selectedMaskIds.clear()
                        notifyDataSetChanged()
                    }
                    setVisibility(View.INVISIBLE)
                }

                resetEditor()
                viewModel().reset()
            }

            EditingState.InternetError -> {
                // A null session id is sent as an empty string.
                val sessionId = sessionId()
                val trackingParams = Bundle().apply {
                    putString("session_id", sessionId ?: "")
                }
                Firebase.analytics.logEvent("POPUP_SOMEWTHING_WRONG_LAUNCH", trackingParams)
                showErrorPopup()
            }

            EditingState.HideSavingImage -> {
                hideLoading()
                resetEditor()
            }

            // Redo and undo are handled the same way.
            EditingState.RedoDone, EditingState.UndoDone -> {
                hideLoading()
                resetEditor()
            }

            EditingState.ShowInterstitialAds -> {
                // The callback is empty, so nothing runs once the ad finishes.
                AdsService.showInterstitialAd(
                    this@handleScreenState,
                    AdsService.AdsPosition.ON_REMOVE
                ) {}
            }

            EditingState.ShowRewardDialog -> {
                showRewardDialog()
            }
        }
    }
}
