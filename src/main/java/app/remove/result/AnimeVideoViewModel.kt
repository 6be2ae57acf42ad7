/*
 * Merges the base class's processed and loading flows into one State. It starts anime_video
 * processing only when there is neither a result nor a load already running.
 */
package app.remove.result

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.base.BitmapCallBase
import app.network.ApiCall
import app.remove.billing.BitmapHandler
import ixvelio.app.remove.network.model.ProcessResult
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import state.LoadingState

/**
 * The anime video tab's state: the anime picture as the thumbnail and the clip the anime_video
 * call made from the image in BitmapHandler.
 */
class AnimeVideoViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiCall
) : BitmapCallBase(bitmapHandler, subscriptionRepository, context, call) {
    /**
     * Every field has a default, so State() stands for nothing loaded and nothing running.
     */
    data class State(val image: ProcessResult.Image? = null, val video: ProcessResult.Image? = null, val loading: Boolean = false) {
        fun isLoading() = loading

        /**
         * Gives an empty string when there is no video, so callers need no null check.
         */
        fun videoUrl() = video?.url.orEmpty()
    }

    /**
     * Eager sharing keeps state current from creation on, even before anything collects it;
     * State() covers the gap until both flows have emitted.
     */
    val state: StateFlow<State> = combine(processed, loading) { made, loading ->
        State(made?.result?.images?.firstOrNull(), made?.result?.video, loading is LoadingState.Showing)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, State())

    /** Asks for the clip once; a made one is kept. */
    fun loadResult() {
        if (processed.value == null && loading.value !is LoadingState.Showing) process("anime_video")
    }
}
