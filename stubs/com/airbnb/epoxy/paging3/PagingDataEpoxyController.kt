// Stand-in for Epoxy's paging3 module (com.airbnb.android:epoxy-paging3, not served here): an
// EpoxyController over a PagingData. It builds one model per loaded item, plus a loading model
// (item null) while more pages remain; binding that model asks for the next page.
package com.airbnb.epoxy.paging3

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.channels.Channel

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {
    private val items = ArrayList<T>()
    private var endReached = true
    private val moreRequested = Channel<Unit>(Channel.CONFLATED)
    private val listeners = ArrayList<(CombinedLoadStates) -> Unit>()

    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    open fun addModels(models: List<EpoxyModel<*>>) {
        models.forEach { it.addTo(this) }
    }

    override fun buildModels() {
        val models = items.mapIndexed { index, item -> buildItemModel(index, item) }
        addModels(if (endReached) models else models + buildItemModel(items.size, null))
    }

    override fun onModelBound(holder: EpoxyViewHolder, boundModel: EpoxyModel<*>, position: Int, previouslyBoundModel: EpoxyModel<*>?) {
        // Asks for the next page only when the trailing model itself is bound, whereas the library
        // starts loads as binding comes within its prefetch distance of the end.
        if (!endReached && position == adapter.itemCount - 1) moreRequested.trySend(Unit)
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
    }

    private fun notify(refresh: LoadState, append: LoadState) =
        CombinedLoadStates(refresh, append).let { states -> listeners.forEach { it(states) } }

    /** Replaces the items with the pages of [pagingData]; returns once the last page is in. */
    open suspend fun submitData(pagingData: PagingData<T>) {
        // Returns once the last page or an error is in, whereas Paging's own submitData keeps
        // suspending while it presents the PagingData, until that data is invalidated or replaced.
        items.clear()
        endReached = false
        moreRequested.tryReceive()
        notify(LoadState.Loading, LoadState.NotLoading(false))
        requestModelBuild()
        var key: Any? = null
        var first = true
        while (true) {
            when (val result = pagingData.loadPage(key)) {
                is PagingSource.LoadResult.Page -> {
                    items.addAll(result.data)
                    key = result.nextKey
                    endReached = key == null
                    notify(LoadState.NotLoading(false), LoadState.NotLoading(endReached))
                }
                is PagingSource.LoadResult.Error -> {
                    endReached = true
                    val error = LoadState.Error(result.throwable)
                    if (first) notify(error, LoadState.NotLoading(false)) else notify(LoadState.NotLoading(false), error)
                }
            }
            first = false
            requestModelBuild()
            if (endReached) return
            moreRequested.receive()
        }
    }
}
