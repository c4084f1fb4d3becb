package apiclient

/**
 * Rides on an enhance request as its Retrofit tag, so the caller can follow the request's
 * progress.
 */
interface ApiListener {
    fun onLoading()

    fun onProcessing()
}
