package ixvelio.app.remove.screen.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.remove.R

/**
 * Exit screen that shows a layout briefly, then closes the app's task.
 */
class ExitAppActivity : CompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_exit_app)
        // Closes every activity of the task one second after the exit screen is shown
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            // Finishes this activity and every activity below it in the same task that shares its
            // affinity.
            finishAffinity()
        }
    }
}
