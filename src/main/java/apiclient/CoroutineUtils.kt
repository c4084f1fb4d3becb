/*
 * Wraps Retrofit calls that return a Deferred Response into a CustomResult, logging a timestamp
 * before and after each call under the "LogService" tag. safeApiCall makes one attempt and reports
 * either the HTTP status code or 0 when an exception is thrown. safeApiCallRetriable maps each
 * kind of failure to its own numeric code, and it repeats the call only after a socket timeout.
 */
package apiclient

import kotlinx.coroutines.Deferred
import timber.log.Timber
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.Response
import ixvelio.app.remove.network.model.CustomResult

/**
 * The loop in safeApiCallRetriable runs over 0..MAX_RETRIES, so a value of 1 allows two attempts
 * in total.
 */
private const val MAX_RETRIES = 1

suspend fun <T : Any> safeApiCall(call: suspend () -> Deferred<Response<T>>): CustomResult<T> {
    try {
        Timber.tag("LogService").d("start api call ${System.currentTimeMillis()}")
        val response = call.invoke()
        val result = response.await()
        Timber.tag("LogService").d("end api call ${System.currentTimeMillis()}")
        return if (result.isSuccessful) {
            // A successful response whose body is null still becomes an Error that carries the
            // HTTP code and message.
            result.body()?.let { CustomResult.Success(it) }
                ?: CustomResult.Error(errorCode = result.raw().code, exception = Exception(result.raw().message))
        } else
            CustomResult.Error(errorCode = result.raw().code, exception = Exception(result.raw().message))
    } catch (e: Exception) {
        Timber.tag("LogService").d("end api call ${System.currentTimeMillis()}")
        Timber.e(e)
        // Code 0 marks a thrown exception rather than an HTTP response, since every HTTP status
        // code is non-zero.
        return CustomResult.Error(errorCode = 0, exception = e)
    }
}

suspend fun <T : Any> safeApiCallRetriable(call: suspend () -> Deferred<Response<T>>): CustomResult<T> {
    // Only a socket timeout leads to another attempt.
    for (currentRetry in 0..MAX_RETRIES) {
        try {
            Timber.tag("LogService").d("start api call ${System.currentTimeMillis()}")
            val response = call.invoke()
            val result = response.await()
            Timber.tag("LogService").d("end api call ${System.currentTimeMillis()}")
            return if (result.isSuccessful) {
                result.body()?.let {
                    CustomResult.Success(it)
                } ?: CustomResult.Error(
                    1400,
                    Exception(result.raw().message)
                )
            } else
                CustomResult.Error(
                    1400,
                    Exception(result.raw().message),
                    statusCode = result.raw().code,
                    retryAfter = result.raw().headers["retry-after"]?.toLongOrNull()
                )
        } catch (e: SocketTimeoutException) {
            Timber.e(e)
            // On an earlier attempt the catch falls through to the next loop iteration; only a
            // timeout on the last attempt returns 1500.
            if (currentRetry == MAX_RETRIES) {
                return CustomResult.Error(1500, e)
            }
        } catch (e: UnknownHostException) {
            Timber.d(e)
            return CustomResult.Error(1600, e)
        } catch (e: SSLException) {
            Timber.d(e)
            return CustomResult.Error(1600, e)
        } catch (e: ConnectException) {
            Timber.d(e)
            return CustomResult.Error(1500, e)
        } catch (e: Exception) {
            Timber.e(e)
            return CustomResult.Error(1400, e)
        }
    }
    Timber.e(Exception("Unable to execute api call"))
    return CustomResult.Error(0, Exception("Unable to execute api call"))
}
