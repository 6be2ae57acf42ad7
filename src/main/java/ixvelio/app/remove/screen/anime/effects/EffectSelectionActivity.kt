package ixvelio.app.remove.screen.anime.effects

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The anime effect picker.
 */
class EffectSelectionActivity : AppCompatActivity() {
    class EffectSelectionViewModel : ViewModel() {
        val showTutorial = MutableStateFlow(true)

        fun dismissTutorial() {
            showTutorial.value = false
        }
    }

    val viewModel: EffectSelectionViewModel by viewModels()
}
