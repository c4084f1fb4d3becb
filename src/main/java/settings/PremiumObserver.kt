/*
 * Runs PremiumCollector only while the activity is at least STARTED.
 */
package settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.setting.SettingActivity

class PremiumObserver(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        // Collection is cancelled on stop and restarted on the next start.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PremiumCollector(activity).invoke()
        }
    }
}
