/*
 * Fetches subscription and in-app purchases concurrently in the given scope, drops null results
 * and passes the merged list to processPurchases.
 */
package app.remove.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun refreshPurchases(repository: SubscriptionRepository, scope: CoroutineScope) {

    val deferredSubs = scope.async { subsPurchases(repository) }

    val deferredInApp = scope.async { inAppPurchases(repository) }

    val list = listOf(deferredSubs, deferredInApp).awaitAll()

    val arrayList = list.filterNotNull()

    // processPurchases is skipped only when both queries return null; two empty lists still lead
    // to a call with an empty list.
    if (arrayList.isNotEmpty()) {
        repository.processPurchases(arrayList.flatten())
    }
}
