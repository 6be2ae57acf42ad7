/*
 * Holds the anime screen's tab and state flows. It asks BitmapCallBase.process for an anime
 * picture, passing the chosen effect as the option.
 */
package ixvelio.app.remove.screen.anime.result

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BitmapCallBase
import app.network.ApiCall
import app.remove.billing.BitmapHandler
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The anime result screen's state: the tab shown (the picture or the video) and the result's
 * state: 0 making it, 1 ready, 2 save asked, 3 failed. It starts making the picture from the image
 * in BitmapHandler at once.
 */
class AnimeResultViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCall
) : BitmapCallBase(bitmapHandler, subscriptionRepository, context, call) {
    val tab = MutableStateFlow(0)
    val state = MutableStateFlow(0)

    /** The effect the anime call takes (EffectSelectionActivity's choice); null is the backend's own. */
    var effect: String? = null

    init {
        // Every non-null result, including one made after a new effect, marks the state ready.
        viewModelScope.launch { processed.filterNotNull().collect { state.value = 1 } }
        retry()
    }

    fun selectTab(index: Int) {
        tab.value = index
    }

    fun updateState(newState: Int) {
        state.value = newState
    }

    /** Starts the result over from the image the screen was given. */
    fun retry() {
        // Resetting to 0 first hides the Retry row and disables Save while the new call runs.
        state.value = 0
        process("anime", option = effect)
    }

    fun applyEffect(effect: String) {
        // The effect is stored before retry because retry reads it, and later retries keep it.
        this.effect = effect
        retry()
    }
}
