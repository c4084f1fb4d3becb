/*
 * Both extensions launch a coroutine that runs the block each time the lifecycle reaches STARTED.
 * They cancel it when the lifecycle drops below STARTED and rerun it on the next start.
 */
package app.remove.ui

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Fragment.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit) {
    // Launched in the view lifecycle scope, repeated on the fragment's own lifecycle
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}

fun ComponentActivity.launchAndRepeatOnLifecycleStarted(block: suspend CoroutineScope.() -> Unit) {
    // The outer coroutine lives in the activity's scope and ends when the activity is destroyed.
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}
