package ads

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import listener.AdCloseCallback

/**
 * Names the placement of an app open ad shown from splash: when the ad appears, the placement is
 * logged as its own analytics event.
 */
class AdsPlacement(val placement: String) : AdCloseCallback {
    override fun onAdOpened() {
        Firebase.analytics.logEvent(placement, Bundle())
    }
}
