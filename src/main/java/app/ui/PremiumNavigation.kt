/*
 * Starts PremiumPlanActivity with the string extra "source" set to "popup_saved_image"; no result
 * is requested back.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

/** Opens the premium plan screen, tagged as opened from the saved-image popup. */
fun Activity.showPremium() {
    startActivity(
        Intent(this, PremiumPlanActivity::class.java).putExtra("source", "popup_saved_image")
    )
}
