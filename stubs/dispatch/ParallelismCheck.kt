// Stands in for kotlinx.coroutines.internal.LimitedDispatcherKt.checkParallelism (internal in the
// library): parallelism must be at least 1.
package dispatch

object ParallelismCheck {
    @JvmStatic
    fun checkParallelism(parallelism: Int) {
        require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
    }
}
