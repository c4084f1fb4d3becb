/*
 * Listens to the home view model's content events while the activity is started and turns each one
 * into UI on screen: the first-run tutorial, one of three announcement dialogs, or an enhance
 * tooltip. run() hands every event to a private collector, whose branch for that event shows the
 * UI and, in most branches, records in the "snap_edit" preferences that it was shown. The dialog
 * branches for Rewarded and Popup build the dialog and its callback actions at once but defer
 * showing it to a launchWhenStarted coroutine, so it waits until the activity is started.
 */
package app.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.PreferenceWriter
import app.ui.AnimeAnnouncementDialogFragment
import app.ui.EnhanceAnnouncementDialog
import app.ui.RemoveBackgroundAnnouncementDialog
import app.ui.TooltipPresenter
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.home.HomeActivity
import timber.log.Timber

class HomeEventSetupCoroutine(private val activity: HomeActivity) {

    suspend fun run(){
        // repeatOnLifecycle keeps run() suspended until the activity is destroyed and collects
        // only between start and stop; each restart builds a fresh collector and collects the flow
        // again.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.contentEvents.collect(AppOpenAdEventCollector(activity))
        }
    }

    private class AppOpenAdEventCollector(
        private val activity: HomeActivity
    ) : FlowCollector<HomeViewModel.ContentType> {

        override suspend fun emit(eventType: HomeViewModel.ContentType) {
            // This log line runs for every event, Hidden included, before a branch is chosen.
            Timber.tag("LogService").d("AppOpenAd Receiving event $eventType")

            when (eventType) {
                HomeViewModel.ContentType.Tutorial -> {
                    // The flag defaults to false, so a fresh install shows the tutorial; once the
                    // flag below is stored, later Tutorial events skip inflation, which a ViewStub
                    // allows only once.
                    val isShowTutorial = !IxveLioApplication.instance.getSharedPreferences(
                        "snap_edit", 0
                    ).getBoolean(
                        "HAD_SHOW_HOME_TUTORIAL", false
                    )

                    if (isShowTutorial) {
                        // The listener has to be set before inflate() is called, or it would miss
                        // this inflation.
                        activity.binding.tutorialViewStub.setOnInflateListener(
                            TutorialViewStubListener(activity)
                        )

                        PreferenceWriter.savePreference(
                            IxveLioApplication.instance,
                            "snap_edit",
                            0,
                            "HAD_SHOW_HOME_TUTORIAL",
                            true
                        )
                        activity.binding.tutorialViewStub.inflate()
                    }
                }

                HomeViewModel.ContentType.Dismissed -> {
                    EnhanceAnnouncementDialog().apply {
                        // The this@ labels make `activity` mean the collector's field rather than
                        // a same-named member the dialog may have inside apply.
                        onDismissCallback = OpenAnimeTabAction(
                            this@AppOpenAdEventCollector.activity
                        )
                        onSecondaryCallback = RemoveBgOnboardingAction(
                            this@AppOpenAdEventCollector.activity
                        )
                    }.show(activity.supportFragmentManager, null)

                    // The flag is written right after show() is called, without waiting for the
                    // dialog to be closed.
                    PreferenceWriter.savePreference(
                        IxveLioApplication.instance,
                        "snap_edit",
                        0,
                        "SHOW_ENHANCE_ANNOUNCEMENT",
                        true
                    )
                }

                HomeViewModel.ContentType.Onboarding -> {
                    // The tooltip is skipped when the binding has no enhanceAnchor, but the flag
                    // and the dismissal below still run in that case.
                    activity.binding.enhanceAnchor?.let {
                        TooltipPresenter.show(
                            anchor = it,
                            TooltipPresenter.TooltipType.ENHANCE_IMAGE,
                            80,
                            null
                        )
                    }
                    PreferenceWriter.savePreference(
                        IxveLioApplication.instance,
                        "snap_edit",
                        0,
                        "SHOW_ENHANCE_TOOLTIP",
                        true
                    )
                    // In this collector, the Onboarding branch is the one that reports the event
                    // back to the view model through dismissContent.
                    activity.viewModel.dismissContent(eventType)
                }

                HomeViewModel.ContentType.Rewarded -> {
                    // Unlike the branches above, this branch writes no flag.
                    AnimeAnnouncementDialogFragment().apply {
                        onConfirm = OpenSettingsAction(this@AppOpenAdEventCollector.activity)
                        onDismissCallback = AnimeOnboardingAction(
                            this@AppOpenAdEventCollector.activity
                        )
                    }.also { dialog ->
                        activity.lifecycleScope.launchWhenStarted {
                            AnimePopUpCoroutine(dialog, activity).show()
                        }
                    }
                }

                HomeViewModel.ContentType.Popup -> {
                    RemoveBackgroundAnnouncementDialog().apply {
                        onDismiss = OpenRemoveBgTabAction(this@AppOpenAdEventCollector.activity)
                        onConfirm = RemoveBgPopupCountAction(this@AppOpenAdEventCollector.activity)
                    }.also { dialog ->
                        activity.lifecycleScope.launchWhenStarted {
                            // Shown through the same deferred path as the anime dialog; dismiss
                            // and confirm are wired to their actions before showing.
                            RemoveBgPopUpCoroutine(dialog, activity).show()
                        }
                    }
                }

                // Hidden needs no UI, so the event is only logged.
                HomeViewModel.ContentType.Hidden -> Unit
            }
        }
    }
}
