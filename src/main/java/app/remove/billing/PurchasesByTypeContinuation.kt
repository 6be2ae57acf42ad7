/*
 * Queries purchases of one product type through the billing client and suspends until the g
 * callback yields a p_2 result. The branches where k0() is false, the type is empty or k1 returns
 * null pass an error value and za.b_2.E to the callback instead of starting the query. The list is
 * returned only when it is non-null and the result code a.a is 0; otherwise the result is null.
 */
package app.remove.billing

import android.text.TextUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import o5.b0_2
import o5.g0_2
import o5.y
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun purchasesByType(type: String?, repository: SubscriptionRepository, scope: CoroutineScope): List<*>? {
    // A null type throws before the client is looked up, while an empty type is reported through
    // the callback with g0_2.g.
    if (type == null) {
        throw IllegalArgumentException("Product type must be set")
    }

    val client = (repository.billingClient ?: return null) as o5.d_2

    val deferred = CompletableDeferred<o5.p_2>()

    val callback: o5.g =
        o5.g(deferred)

    if (!client.k0()) {
        val error = g0_2.l
        val list = za.q_2.B
        callback.a(error, za.b_2.E)
    } else if (TextUtils.isEmpty(type)) {
        val i = za.i_2.a
        val error = g0_2.g
        val list = za.q_2.B
        callback.a(error, za.b_2.E)
    } else if (client.k1(b0_2(client, type, callback, 0), 30000.toLong(), y(
            callback,
            0
        ), client.g1()) == null) {
        val k1 = client.i1()
        val list = za.q_2.B
        callback.a(k1, za.b_2.E)
    }

    val result = deferred.await()

    val list  = result.b

    return if (list == null || result.a.a != 0) null else list
}
