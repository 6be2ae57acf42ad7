/*
 * Suspends until SKU details for one product type come back through an h_2 callback, and returns
 * the u_2 value it delivers. Before the query starts, k0() must be true, the type must be
 * non-empty and the SKU list non-null. Each SKU is wrapped in a j0_2 entry. Each failed check
 * passes a g0_2 code and null to the callback in place of the query.
 */
package app.remove.billing

import android.text.TextUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import o5.g0_2
import o5.j0_2
import o5.o0_2
import o5.v_2
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun skuDetailsByType(repository: SubscriptionRepository, skuDetailsParams: o5.s_2, scope: CoroutineScope): o5.u_2? {
    // With no billing client the function returns null and nothing is queried.
    val client = (repository.billingClient ?: return null) as o5.d_2

    val deferred = CompletableDeferred<o5.u_2>()

    val callback: o5.h_2 =
        o5.h_2(deferred)

    if (!client.k0()) {
        callback.a(g0_2.l, null)
    } else {
        val type = skuDetailsParams.a
        val skusList = skuDetailsParams.b
        if (!TextUtils.isEmpty(type)) {
            if (skusList != null) {
                val productList = ArrayList<j0_2>()
                for (item in skusList) {
                    // A single empty SKU makes the whole call throw before any query starts, so
                    // earlier valid SKUs are not queried either.
                    if (TextUtils.isEmpty(item)) {
                        throw IllegalArgumentException("SKU must be set.")
                    }

                    productList.add(
                        j0_2(item)
                    )
                }

                if (client.k1(
                        o0_2(
                            client,
                            type,
                            productList,
                            callback
                        ),
                        30000.toLong(),
                        v_2(callback, 0),
                        client.g1()
                    ) == null
                ) {
                    // When k1 returns null, the value of i1() goes to the callback with null
                    // details, so the deferred below still gets a result.
                    callback.a(client.i1(), null)
                }

            } else {
                val i = za.i_2.a
                val error = g0_2.e
                callback.a(error, null)
            }
        } else {
            val i = za.i_2.a
            val error = g0_2.f
            callback.a(error, null)
        }
    }

    val skuDetailsResult = deferred.await()

    return skuDetailsResult
}
