package ixvelio.app.remove.screen.anime.effects

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.events.ActionClickListener
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The anime effect picker: a row per effect, the tutorial over them until it is dismissed, and
 * back. The chosen effect goes back to the anime screen as the result's [EXTRA_EFFECT].
 */
class EffectSelectionActivity : AppCompatActivity() {
    class EffectSelectionViewModel : ViewModel() {
        val showTutorial = MutableStateFlow(true)

        fun dismissTutorial() {
            showTutorial.value = false
        }
    }

    val viewModel: EffectSelectionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_effect_selection)
        ActivityCompat.requireViewById<View>(this, R.id.btnBack).setOnClickListener { onBackPressed() }
        ActivityCompat.requireViewById<View>(this, R.id.btnDismissTutorial).setOnClickListener(ActionClickListener(this, 3))
        ActivityCompat.requireViewById<ViewGroup>(this, R.id.layoutEffects).children.forEach { row ->
            row.setOnClickListener {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_EFFECT, row.tag as String))
                finish()
            }
        }
        val tutorial = ActivityCompat.requireViewById<View>(this, R.id.layoutTutorial)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showTutorial.collect { tutorial.isVisible = it }
            }
        }
    }

    companion object {
        @JvmField
        val companion = this

        /** The effect chosen, as the anime call's option. */
        const val EXTRA_EFFECT = "effect"
    }
}
