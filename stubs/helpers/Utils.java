// Stand-in for kotlinx.coroutines.JobKt under the name helpers.Utils: cancel(CoroutineContext,
// CancellationException, int, Object) is cancel$default(...), cancel with default arguments. It
// hands on to JobKt.cancel(CoroutineContext, CancellationException).
package helpers;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class Utils {
    private Utils() {
    }

    // JobKt.cancel$default(CoroutineContext, CancellationException, int, Object)
    public static void cancel(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        JobKt.cancel(context, (mask & 1) != 0 ? null : cause);
    }

    // kotlin.comparisons.ComparisonsKt.compareValues(Comparable, Comparable)
    public static int compare(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
