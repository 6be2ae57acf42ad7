/*
 * Shows the splash layout, starts the view model's loading on a fresh launch, and waits for
 * navigateReady to become true. When it does, it clears the first_launch flag, initializes the
 * session, opens HomeActivity and finishes, so Back does not lead back here. The wait runs inside
 * the private repeatOnLifecycle, which hands the block and the current continuation to
 * RpcClientAdapter.
 */
package ixvelio.app.remove.screen.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleUtils
import androidx.lifecycle.RpcClientAdapter
import app.splash.viewmodel.SplashScreenViewModel
import app.state.AppState
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.viewmodel.viewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The launcher screen: runs the start-up sequence (ads config, Mobile Ads, start-up ad), then
 * opens home.
 */
class SplashActivity : AppCompatActivity() {
    private val viewModel: SplashScreenViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Skipped when the activity is recreated with saved state, so a rotation does not start a
        // second load.
        if (savedInstanceState == null) viewModel.loadData(this)
        // The scope is tied to this activity's lifecycle, so the wait is cancelled when the
        // activity is destroyed.
        LifecycleUtils.getLifecycleScope(lifecycle).launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Suspends until the first true value and skips any false values before it.
                viewModel.navigateReady.first { it }
                // A launch that reached home is no longer the first one.
                getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putBoolean("first_launch", false).apply()
                AppState.initializeSession()
                startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                // Finishing after startActivity takes the splash off the back stack.
                finish()
            }
        }
    }

    // The lifecycle runtime's repeatOnLifecycle (its Java copy takes the continuation itself).
    @Suppress("UNCHECKED_CAST")
    private suspend fun repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        // The continuation goes in as the last argument, and the call either returns at once or
        // suspends and resumes it later; the test shows it returns Unit straight away for a
        // destroyed lifecycle.
        suspendCoroutineUninterceptedOrReturn<Unit> { RpcClientAdapter.repeatOnLifecycle(this, state, block as Function2<Any?, Any?, Any?>, it) }
    }
}
