/*
 * Routes one click to one of four actions chosen by mode, casting target to the type that action
 * needs. The actions are: closing an announcement dialog after its secondary callback, stepping an
 * effects screen to the previous category, running the object-removal save flow, or redoing a
 * background edit. The save flow first settles subscription and reward-ad gating and prefetches a
 * native ad. It then saves directly for premium users, opens a quality picker, or shows an
 * interstitial whose handler continues the save. Each mode must be paired with the matching target
 * type, because a mismatched `as` cast throws ClassCastException on click.
 */
package app.ui

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import anime.effects.ui.EffectsFragment
import app.billing.subscription.RemoteConfigRepository
import app.common.asTrue
import app.editor.QualitySelectedHandler
import app.editor.SaveAfterAdHandler
import app.editor.callbacks.ImageQuality
import app.editor.callbacks.PremiumCheckDialogCallback
import app.photo.copy
import premium.isPremium
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment

/**
 * target is cast only inside onClick, so its type is checked per click rather than at
 * construction; any mode other than the three constants falls to the redo branch.
 */
class ClickHandler(@JvmField val target: Any, @JvmField val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            MODE_DIALOG -> {
                val dialog = target as EnhanceAnnouncementDialog
                dialog.onSecondaryCallback?.invoke()
                dialog.dismissDialog(false, false)
            }
            MODE_ADAPTER -> {
                val fragment = target as EffectsFragment
                val viewModel = fragment.viewModel
                // Selection moves one tab left. With categories [A, B, C] and C selected, idx is 2
                // and B is selected. With A selected, prev is -1 and nothing changes, as also
                // happens with no selection or a selection missing from the list.
                val current = viewModel.uiState.value.selectedCategory
                if (current != null) {
                    val tabs = viewModel.uiState.value.categories
                    val idx = tabs.indexOf(current)
                    if (idx != -1) {
                        val prev = idx - 1
                        if (prev >= 0) {
                            val p = tabs[prev]
                            viewModel.selectCategory(p)
                        }
                    }
                }
            }
            MODE_ACTIVITY -> {
                val activity = target as RemoveObjectActivity
                // If checkSubscription is true and a reward ad is loaded, the rewarded flow
                // replaces the save. Otherwise the paywall is launched and execution still
                // continues into the save steps below.
                if (activity.checkSubscription()) {
                    if (AdsService.isMaxFreeRewardAdLoaded()) {
                        activity.showRewardedFlow()
                        return
                    }
                    activity.launchPaywall()
                }
                // Every path that gets past the rewarded-ad return requests the ON_SAVE native ad
                // before any save decision.
                val position = AdsService.AdsPosition.ON_SAVE
                AdsService.loadNativeAd(position, null)
                val viewModel = activity.viewModel()
                if (!viewModel.isFirstTimeClickSave()) {
                    viewModel.updateFirstTimeClickSave(true)
                }
                if (isPremium()) {
                    val saveViewModel = activity.viewModel()
                    // Premium users skip ads and pickers: with more than one quality the last
                    // entry of availableQualities is saved, e.g. the second of two; with one or
                    // none the default save runs.
                    if (saveViewModel.availableQualities().size > 1) {
                        saveViewModel.saveImage(saveViewModel.availableQualities().last(), false)
                    } else {
                        saveViewModel.saveDefaultImage()
                    }
                } else {
                    if (activity.viewModel().availableQualities().size > 1) {
                        val repository = RemoteConfigRepository.instance
                        // The picker opens only when there is a real choice (more than one
                        // quality) and remote config enables the pro or high tier; every other
                        // non-premium case goes to the interstitial.
                        if (repository.getAvailableTiersConfig().pro.asTrue() ||
                            repository.getAvailableTiersConfig().high.asTrue()
                        ) {
                            val sessionId = activity.sessionId()
                            val imageId = activity.imageId()
                            val bundle = Bundle()
                            // Null ids are logged as empty strings, so both keys are always
                            // present in the event.
                            bundle.putString("session_id", sessionId ?: "")
                            bundle.putString("image_id", imageId ?: "")
                            bundle.putAll(bundleOf("service_mode" to "remove_object"))
                            Firebase.analytics.logEvent("POPUP_SELECT_TIER_LAUNCH", bundle)

                            // Let the user pick the output quality before saving
                            val qualities = activity.viewModel().availableQualities()
                            val selectionSessionId = activity.sessionId()
                            val arguments = Bundle()
                            // Qualities reach the picker as their name strings; each choice comes
                            // back to the activity through a QualitySelectedHandler bound to
                            // NORMAL or HIGH.
                            arguments.putStringArray(
                                "ARG_IMAGE_QUALITIES",
                                qualities.map { it.name }.toTypedArray()
                            )
                            arguments.putSerializable("ARG_SESSION_ID", selectionSessionId)
                            val fragment = DownloadImageSelectionFragment()
                            fragment.arguments = arguments
                            fragment.onStandardSelected = QualitySelectedHandler(activity, ImageQuality.NORMAL)
                            fragment.onHighSelected = QualitySelectedHandler(activity, ImageQuality.HIGH)
                            fragment.dialogConsumer = PremiumCheckDialogCallback(activity) as (Dialog) -> Unit
                            fragment.show(activity.supportFragmentManager, "DownloadImageSelectionFragment")
                            // Returning keeps the interstitial below from also showing while the
                            // picker is open.
                            return
                        }
                    }
                    AdsService.showInterstitialAd(activity, position, SaveAfterAdHandler(activity))
                }
            }
            else -> {
                val fragment = target as EditBackgroundFragment
                val viewModel = fragment.viewModel
                // Redo: move the last undone step back and restore its state
                if (viewModel.redoStack.isNotEmpty()) {
                    // The top of redoStack moves onto undoStack, and the state is restored from
                    // the step that undoStack.peek returns. An empty redoStack changes nothing,
                    // but the analytics event below is still logged.
                    viewModel.undoStack.add(viewModel.redoStack.pop())
                    val step = viewModel.undoStack.peek()
                    viewModel.state.update { state ->
                        val backgrounds = viewModel.state.value.backgroundTypes
                        // The tab index is the position of the step's selected item key in
                        // backgroundTypes, e.g. a key at position 2 selects tab 2. A null list, a
                        // null key or a key not found gives 0.
                        val selectedIndex = backgrounds
                            ?.indexOf(step.selectedItemId?.first)
                            ?.takeIf { it != -1 }
                            ?: 0
                        state.copy(
                            selectedTabIndex = selectedIndex,
                            selectedItemId = step.selectedItemId,
                            opacity = step.opacity,
                            blur = step.blur
                        )
                    }
                }
                Firebase.analytics.logEvent("REMOVEBG_EDITBG_CLICK_REDO", Bundle())
            }
        }
    }

    companion object {
        const val MODE_DIALOG = 0
        const val MODE_ADAPTER = 1
        const val MODE_ACTIVITY = 2
    }
}
