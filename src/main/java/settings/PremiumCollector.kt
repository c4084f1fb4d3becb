/*
 * Maps the data store's PRO_USER boolean preference into a flow and collects it with
 * PremiumViewUpdater, so the settings views follow each change to that flag.
 */
package settings

import androidx.datastore.preferences.core.booleanPreferencesKey
import util.orFalse
import kotlinx.coroutines.flow.map
import app.remove.ext.dataStore
import ixvelio.app.remove.screen.setting.SettingActivity

class PremiumCollector(private val activity: SettingActivity) {
    suspend operator fun invoke() {
        activity.dataStore.data
            .map { it[booleanPreferencesKey("PRO_USER")].orFalse() }.collect(PremiumViewUpdater(activity))
    }
}
