/*
 * Runs the splash screen. It closes itself when the launcher opens it into an existing task;
 * otherwise it inflates the layout and starts the view model's load routine. Two collectors follow
 * the view model's state: one shows or hides the progress indicator, and the other fades the root
 * view and hands off to SplashNavigationAction once loading ends. The view model comes from Koin
 * on first use. On each resume a service is started while the "first_launch" preference is missing
 * or true.
 */
package ixvelio.app.remove.screen.splash

import androidx.lifecycle.ViewModelStoreOwner as t0_2
import app.remove.splash.LoadDataCoroutine
import app.remove.splash.SplashNavigationAction
import app.remove.splash.SplashScreenViewModel
import app.remove.ui.launchAndRepeatOnLifecycleStarted
import common.SplashScreenBinding
import common.ViewFadeAnimator
import androidx.lifecycle.viewModelScope
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity as e_2
import com.airbnb.lottie.LottieCompositionFactory
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.util.AliveMonitorService
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class SplashScreenActivity : e_2() {

    /**
     * Wraps Koin's getViewModel behind bj.a_2; qualifier and parameters are accepted but never
     * read, and owner must be a ComponentActivity or the cast in c throws.
     */
    class ViewModelFactory(private val owner: t0_2, qualifier: org.koin.core.qualifier.Qualifier?, parameters: bj.a_2<*>?) : bj.a_2<Any> {
        override fun c(): Any = (owner as androidx.activity.ComponentActivity).getViewModel<SplashScreenViewModel>()
    }

    lateinit var binding: SplashScreenBinding
    /**
     * Built on first access; the SYNCHRONIZED mode lets concurrent first reads share one instance.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViewModelFactory(this, null, null).c() as SplashScreenViewModel }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A launcher tap on an already running task would otherwise stack a second splash above
        // the existing screens.
        if (!isTaskRoot) {
            val intent = intent
            if (intent.hasCategory("android.intent.category.LAUNCHER") && intent.action != null && intent.action!!.equals("android.intent.action.MAIN", false)) {
                // Started from the launcher but not the task root: close this extra instance
                finish()
                return
            }
        }
        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The returned task is discarded, so this call only starts loading the composition early.
        LottieCompositionFactory.fromRawRes(this, R.raw.one_touch_home_banner)

        launchAndRepeatOnLifecycleStarted {
            viewModel.isLoading.collect { isLoading ->
                binding.loadingProgress.visibility =
                    if (isLoading) View.VISIBLE
                    else View.GONE
            }
        }
        launchAndRepeatOnLifecycleStarted {
            viewModel.isLoaded.collect { isLoaded ->
                if (isLoaded) {
                    ViewFadeAnimator.animateFade(binding.root, 300L, null, SplashNavigationAction(this@SplashScreenActivity), 2)
                }
            }
        }

        // In viewModelScope the load outlives activity recreation and is cancelled only when the
        // view model is cleared.
        viewModel.viewModelScope.launch {
            LoadDataCoroutine(
                vm = viewModel,
                activity = this@SplashScreenActivity
            ).invoke(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag defaults to true, so with no stored value the service starts on every resume;
        // mode 0 is MODE_PRIVATE.
        if (IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).getBoolean("first_launch", true)) {
            try {
                startService(Intent(this, AliveMonitorService::class.java))
            } catch (runtimeException: RuntimeException) {
                val logger = Timber.Forest
                logger.tag("LogService")
                logger.e(null as Throwable?, "unable to start service")
            }
        }
    }
}
