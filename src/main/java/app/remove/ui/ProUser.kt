package app.remove.ui

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.remove.ext.dataStore
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.first

/**
 * Whether PRO_USER is stored (written by BaseViewModel after the purchases check); missing counts
 * as false.
 */
suspend fun checkProUser(): Boolean =
    IxveLioApplication.instance.dataStore.data.first()[booleanPreferencesKey("PRO_USER")] ?: false
