package common

import android.view.View

/** Fades this view in over [duration] ms (ViewFadeAnimator.fadeIn), then runs [action]. */
fun View.fade(duration: Long, action: () -> Unit) = ViewFadeAnimator.fadeIn(this, duration, null, action)
