/*
 * Holds the check that the enhance save click runs. QuickSaveCheck ignores its scope and
 * continuation and returns premium.isPremium() directly as the block's result.
 */
package app.remove.ui

import kotlin.coroutines.Continuation

/** Save-flow settings read by the enhance save click. */
object SaveSettings {
    /**
     * Block for runBlocking that answers whether the image may be saved straight to the gallery:
     * premium users skip the download-quality sheet. It returns its answer without suspending.
     */
    class QuickSaveCheck(private val completion: Continuation<*>?) : (Any?, Any?) -> Any? {
        override fun invoke(scope: Any?, continuation: Any?): Any? = premium.isPremium()
    }
}
