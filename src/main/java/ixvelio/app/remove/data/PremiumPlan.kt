/*
 * Describes one premium plan read by Gson, with its product id, display fields and a type string
 * that the two getters classify.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class PremiumPlan(
    @b_2("product_id")
    val productId: String?,

    @b_2("discount")
    val discount: String?,

    @b_2("is_best")
    val isBest: Boolean?,

    @b_2("index")
    val index: Int,

    @b_2("show")
    val show: Boolean,

    @b_2("type")
    val type: String
) {
    /**
     * The match ignores case, so "Lifetime" also counts; any other type string leaves both isInApp
     * and isSubscription false.
     */
    val isInApp
        get() = type.equals("lifetime", true)

    val isSubscription
        get() = type.equals("subscription", true)
}
