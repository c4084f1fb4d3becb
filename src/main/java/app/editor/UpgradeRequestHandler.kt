package app.editor

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/** A premium-only tier was tapped in the tier sheet: opens the paywall. */
class UpgradeRequestHandler(private val activity: RemoveObjectActivity) : () -> Unit {
    override fun invoke() {
        activity.launchPaywall()
    }
}
