// Stand-in for kotlinx.coroutines.Dispatchers under the name coroutines.Dispatchers, read through
// its R8 member name: c is Dispatchers.IO.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    private Dispatchers() {
    }

    // Dispatchers.IO (Dispatchers.getIO())
    public static final CoroutineDispatcher c = kotlinx.coroutines.Dispatchers.getIO();
}
