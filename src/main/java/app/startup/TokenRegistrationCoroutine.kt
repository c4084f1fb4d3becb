package app.startup

import android.content.Context
import androidx.core.content.edit
import apiclient.safeApiCall
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launched by the Application on a fresh install: looks up the country, then reads the install
 * referrer and registers the device with it (an empty referrer when it can't be read).
 */
class TokenRegistrationCoroutine(
    private val application: IxveLioApplication,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = tokenRegistrationCoroutine(application)
}

private suspend fun tokenRegistrationCoroutine(application: IxveLioApplication) {
        // Obtain the country code from the IP info
        val ipInfo = safeApiCall { application.deviceApi.getIpInfo() }
        // The IP lookup finishes before the referrer connection starts, so the two never run in
        // parallel here.
        when (ipInfo) {
            is CustomResult.Success -> {
                val code = ipInfo.data.country
                // The country code is saved only on a successful lookup; any failure leaves the
                // stored value unchanged.
                IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit {
                    putString("COUNTRY_CODE", code)
                }
            }
            else -> {}
        }

        // Start a connection to read the install referrer
        application.referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            // Reading the referrer can throw even after an OK setup, so any
                            // exception is reported as a failure.
                            val response = application.referrerClient.getInstallReferrer()
                            application.registerToken(response.installReferrer)
                        } catch (e: Exception) {
                            application.registerToken()
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // Not supported
                        application.registerToken()
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Not available at the moment
                        application.registerToken()
                    }
                }
                // The connection is closed after every setup result, including codes not listed
                // above, which get no failure report.
                application.referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
                // Service disconnected
                application.registerToken()
                // On disconnect the failure is reported and the connection is closed as well.
                application.referrerClient.endConnection()
            }
        })
    }
