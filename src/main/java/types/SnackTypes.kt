/*
 * Maps a snackbar type code to a colour resource. Any code other than 2, 3 or 4, including 1, gets
 * the info colour.
 */
package types

import ixvelio.app.remove.R

/**
 * The card colour of each snackbar type: 1 info, 2 warning, 3 error, 4 success.
 */
object SnackTypes {
    @JvmStatic
    fun colorOf(type: Int): Int = when (type) {
        2 -> R.color.snack_warning
        3 -> R.color.snack_error
        4 -> R.color.snack_success
        else -> R.color.snack_info
    }
}
