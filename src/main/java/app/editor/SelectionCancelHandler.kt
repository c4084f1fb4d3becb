package app.editor

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/** The tier sheet was closed without a choice: nothing is saved, the close is logged. */
class SelectionCancelHandler(private val activity: RemoveObjectActivity) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle()
        bundle.putString("session_id", activity.sessionId() ?: "")
        bundle.putString("service_mode", "remove_object")
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_CLOSE", bundle)
    }
}
