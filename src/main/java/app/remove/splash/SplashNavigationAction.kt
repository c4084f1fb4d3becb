/*
 * Closes the splash and opens the home screen.
 */
package app.remove.splash

import android.app.Activity
import android.content.Intent
import ixvelio.app.remove.screen.home.HomeActivity

/**
 * Runs when the splash fade ends: opens the home screen and closes the splash.
 */
class SplashNavigationAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java))
        // finish runs after startActivity, so pressing back on the home screen does not return to
        // the splash.
        activity.finish()
    }
}
