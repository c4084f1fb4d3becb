package ixvelio.app.remove.screen.splash

import androidx.lifecycle.ViewModelStoreOwner as t0_2
import app.remove.splash.LoadDataCoroutine
import app.remove.splash.SplashNavigationAction
import app.remove.splash.SplashScreenViewModel
import app.remove.ui.launchAndRepeatOnActivityStarted
import common.SplashScreenBinding
import common.ViewFadeAnimator
import preferences.AppUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity as e_2
import g5.p
import kj.i
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.util.AliveMonitorService
import xk.b_2

class SplashScreenActivity : e_2() {

    class ViewModelFactory(private val owner: t0_2, qualifier: org.koin.core.qualifier.Qualifier?, parameters: bj.a_2?) : bj.a_2 {
        override fun c(): Any = b_2.a(owner, null, SplashScreenViewModel::class, null)
    }

    lateinit var binding: SplashScreenBinding
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ViewModelFactory(this, null, null).c() as SplashScreenViewModel }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A second launcher intent on an existing task would otherwise stack another splash over
        // the running app.
        if (!isTaskRoot) {
            val intent = intent
            if (intent.hasCategory("android.intent.category.LAUNCHER") && intent.action != null && i.w(intent.action!!, "android.intent.action.MAIN", false)) {
                // Started from the launcher but not the task root: close this extra instance
                finish()
                return
            }
        }
        binding = SplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        p.e(this, R.raw.one_touch_home_banner)

        // Collection restarts each time the activity is started and stops when it is stopped, so
        // views are never touched while it is in the background.
        launchAndRepeatOnActivityStarted {
            viewModel.isLoading.collect { isLoading ->
                binding.loadingProgress.visibility =
                    if (isLoading) View.VISIBLE
                    else View.GONE
            }
        }
        launchAndRepeatOnActivityStarted {
            viewModel.isLoaded.collect { isLoaded ->
                if (isLoaded) {
                    // Navigation runs only after the 300 ms fade of the root view.
                    ViewFadeAnimator.animateFade(binding.root, 300L, null, SplashNavigationAction(this@SplashScreenActivity), 2)
                }
            }
        }

        // Tied to the view model's scope, so loading survives configuration changes and is not
        // restarted with a new activity.
        AppUtils.getViewModelScope(viewModel).launch {
            LoadDataCoroutine(
                viewModel = viewModel,
                activity = this@SplashScreenActivity
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Only while the "first_launch" preference in "snap_edit" is unset or true; once it is
        // false, the service is never started from here.
        if (IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).getBoolean("first_launch", true)) {
            // startService can throw at runtime, for example when the app may not start services
            // in its current state, so the failure is logged instead of crashing the splash
            // screen.
            try {
                startService(Intent(this, AliveMonitorService::class.java))
            } catch (runtimeException: RuntimeException) {
                val logger = gn.a_2.a
                logger.l("LogService")
                logger.e(null, "unable to start service")
            }
        }
    }
}
