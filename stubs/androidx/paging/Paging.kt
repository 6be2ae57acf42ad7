// Stand-in for androidx.paging (not served here): the members the app calls. A PagingData loads
// its pages from a PagingSource one after another, each when its consumer asks for more.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PagingConfig(val pageSize: Int)

/**
 * Unlike androidx.paging, this stub asks a subclass only for load: there is no getRefreshKey and
 * no invalidation, so one source serves every page.
 */
abstract class PagingSource<Key : Any, Value : Any> {
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) :
            LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}

class PagingData<T : Any> internal constructor(internal val loadPage: suspend (key: Any?) -> PagingSource.LoadResult<*, T>)

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = flow {
        val source = pagingSourceFactory()
        @Suppress("UNCHECKED_CAST")
        emit(PagingData { key -> source.load(PagingSource.LoadParams(key as Key?, config.pageSize)) })
    }
}

sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached)
    object Loading : LoadState(false)
    class Error(val error: Throwable) : LoadState(false)
}

data class CombinedLoadStates(val refresh: LoadState, val append: LoadState)
