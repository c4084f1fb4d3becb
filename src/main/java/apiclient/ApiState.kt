package apiclient

/**
 * Progress of a tagged request as reported through ApiListener: the upload is under way
 * (Loading), or the server has the image and is working on it (Processing).
 */
enum class ApiState {
    Loading,
    Processing
}
