package app.remove.splash

import android.app.Activity
import android.content.Intent

/**
 * Runs when the splash fade ends: opens the home screen and closes the splash. Home is named by
 * class name, so the splash does not link against it.
 */
class SplashNavigationAction(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent().setClassName(activity, "ixvelio.app.remove.screen.home.HomeActivity"))
        activity.finish()
    }
}
