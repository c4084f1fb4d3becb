/*
 * Sends a purchase transaction to the backend, tagged with device details and an MD5 signature.
 * The device ID, platform, transaction, country, Unix time in seconds, model, OS release and a
 * fixed version string are joined with "|" and hashed. The same values are then sent field by
 * field along with the hash. Any exception is logged and not rethrown, so callers cannot tell
 * whether the record was sent.
 */
package app.billing.subscription

import android.content.Context
import android.os.Build
import android.provider.Settings
import apiclient.safeApiCall
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.SubscriptionRepository
import timber.log.Timber

suspend fun SubscriptionRepository.sendTransactionRecordCoroutine(transaction: String?) {
    try {
        val android_id = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val countryCode = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString(
            "COUNTRY_CODE",
            null
        )
        // A country code saved in preferences takes priority, and the device locale's country is
        // used only when none is stored.
        val country = countryCode ?: Locale.getDefault().country
        val timestamp = System.currentTimeMillis() / 1000
        var token = ArrayList<String?>()
        token.add(android_id)
        token.add("android")
        token.add(transaction)
        token.add(country)
        token.add(timestamp.toString())
        token.add(Build.MODEL)
        token.add(Build.VERSION.RELEASE)
        token.add("3.7.0")
        // The separator goes only between fields, so eight fields give seven pipes, and a null
        // field is appended as the text "null".
        val buffer = StringBuffer()
        for (i in token.indices) {
            buffer.append(
                token[i]
            )
            if (i < token.size - 1) {
                buffer.append("|")
            }
        }
        // MD5 of the pipe-joined fields as a 32-digit zero-padded hex string
        val digest = MessageDigest.getInstance("MD5")
        digest.update(buffer.toString().toByteArray())
        val messageDigest = digest.digest()
        // Signum 1 reads the digest as a positive number, but toString(16) drops leading zeros. A
        // digest whose first byte is 0x0a gives 31 hex digits, and the loop pads it to 32.
        val number = BigInteger(1, messageDigest)
        var hashtext = number.toString(16)
        while (hashtext.length < 32) {
            hashtext = "0$hashtext"
        }
        safeApiCall {
            // These arguments repeat the hashed fields in the same order, apart from the 0, which
            // is not part of the hash.
            apiService.sendTransaction(
                android_id,
                "android",
                transaction,
                country,
                timestamp,
                Build.MODEL,
                Build.VERSION.RELEASE,
                "3.7.0",
                0,
                hashtext
            )
        }
    } catch (e: Exception) {
        // Timber applies this tag only to the next log call on this thread, so the second error
        // line is logged without it.
        Timber.tag("LogService")
        Timber.e(e, "Unable to submit acknowledgePurchase")
        Timber.e(e)
    }
}
