/*
 * Turns a callback-based product-details query into a suspend call that returns the n_2 value
 * awaited from a CompletableDeferred, which is wrapped in an f_2 callback. Each branch that does
 * not start the query via k1 passes an error value and an empty list to the callback itself. The
 * function then suspends on the deferred.
 */
package app.remove.billing

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import o5.b0_2
import o5.g0_2
import o5.p0_2
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun productDetailsByType(repository: SubscriptionRepository, params: o5.r_2, scope: CoroutineScope): o5.n_2? {
    // With no billing client the function returns null and nothing is queried.
    val client = (repository.billingClient ?: return null) as o5.d_2

    val deferred = CompletableDeferred<o5.n_2>()

    val callback = o5.f_2(
        deferred
    )

    if (!client.k0()) {
        callback.a(g0_2.l, ArrayList())
    } else if (!client.T) {
        val i = za.i_2.a
        val error = g0_2.t
        callback.a(error, ArrayList())
    } else if (client.k1(b0_2(
            client,
            params,
            callback,
            1
        ), 30000.toLong(), p0_2(callback, 0), client.g1()) == null) {
        callback.a(client.i1(), ArrayList())
    }

    return deferred.await()
}
