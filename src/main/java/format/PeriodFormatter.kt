/*
 * Parses the period with Joda-Time, picks a plural resource by its largest non-zero unit and fills
 * it with that unit's amount times a repeat count.
 */
package format

import android.content.res.Resources
import ixvelio.app.remove.R
import org.joda.time.Period

/**
 * Turns an ISO-8601 billing period from Play Billing (P3D, P1W, P1M, P1Y) into words, such as
 * "3 days" or "1 month". An empty or unreadable period gives an empty string.
 */
object PeriodFormatter {

    @JvmStatic
    fun formatPeriod(resources: Resources, period: String?): String = formatPeriods(resources, period, 1)

    /** The length of [count] consecutive periods: P1M three times is "3 months". */
    @JvmStatic
    fun formatPeriods(resources: Resources, period: String?, count: Int): String {
        // Null and empty input return before parsing, and the catch below returns "" for anything
        // unparseable, so callers never see an exception.
        if (period.isNullOrEmpty()) return ""
        val parsed = try {
            Period.parse(period)
        } catch (e: Exception) {
            return ""
        }
        // The largest unit names the period; Play periods use a single unit.
        val (plural, amount) = when {
            parsed.years > 0 -> R.plurals.period_years to parsed.years
            parsed.months > 0 -> R.plurals.period_months to parsed.months
            parsed.weeks > 0 -> R.plurals.period_weeks to parsed.weeks
            else -> R.plurals.period_days to parsed.days
        }
        // total is both the plural quantity and the format argument: P1M with count 3 gives 3
        // months, while PT12H has no day, week, month or year and lands on days with 0.
        val total = amount * count
        return resources.getQuantityString(plural, total, total)
    }
}
