package ixvelio.app.remove.screen.anime.result

import android.content.Context
import app.base.BitmapCallBase
import app.network.ApiCall
import app.remove.billing.BitmapHandler
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The anime result screen's state: the tab shown (the picture or the video) and the result's
 * state.
 */
class AnimeResultViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCall
) : BitmapCallBase(bitmapHandler, subscriptionRepository, context, call) {
    val tab = MutableStateFlow(0)
    val state = MutableStateFlow(0)

    fun selectTab(index: Int) {
        tab.value = index
    }

    fun updateState(newState: Int) {
        state.value = newState
    }

    /** Starts the result over from the image the screen was given. */
    fun retry() {
        state.value = 0
    }
}
