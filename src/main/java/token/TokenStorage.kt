/*
 * Wraps one Kronos clock built from the given context. Callers read network-synced time from
 * kronosClock, and initialize() starts its sync without waiting for it to finish.
 */
package token

import android.content.Context
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock

/**
 * Holds the Kronos NTP clock that times the API's tokens (AccessTokenProvider reads it through the
 * KronosClock binding); initialize() starts its first sync in the background at app start.
 */
class TokenStorage(context: Context) {

    val kronosClock: KronosClock = AndroidClockFactory.createKronosClock(context)

    fun initialize() {
        kronosClock.syncInBackground()
    }
}
