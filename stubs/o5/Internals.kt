// Part of the Google Play Billing stand-in: the library's internal pieces that the app's billing
// code (app/remove/billing, library code inlined there) calls, under the names that code uses.
// They hand on to the stand-in client (o5.d_2) and its in-memory PlayStore.
package o5

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.Callable

/** Canned results the library reports for calls it rejects. */
object g0_2 {
    private fun result(code: Int, message: String) = BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    @JvmField val l = result(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "Service is disconnected")
    @JvmField val t = result(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature is not supported")
    @JvmField val g = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "Product type must be set")
    @JvmField val e = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "SKU list must be set")
    @JvmField val f = result(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "SKU type must be set")
    @JvmField val timeout = result(-3, "Timeout communicating with service")
}

/** Purchases of a type: the result and its list. */
class p_2(@JvmField val a: BillingResult, @JvmField val b: List<Purchase>?)

/** Product details: the result and its list. */
class n_2(@JvmField val a: BillingResult, @JvmField val b: List<ProductDetails>?)

/** SKU details: the result and its list. */
class u_2(@JvmField val a: BillingResult, @JvmField val b: List<SkuDetails>?)

/** A product details query. */
class r_2(@JvmField val a: String, @JvmField val b: List<String>)

/** A SKU details query: its type and SKUs. */
class s_2(@JvmField val a: String?, @JvmField val b: List<String>?)

/** One SKU of a query. */
class j0_2(@JvmField val a: String)

/** Completes the awaited purchases. */
class g(private val deferred: CompletableDeferred<p_2>) {
    fun a(result: BillingResult, list: List<Purchase>?) {
        deferred.complete(p_2(result, list))
    }
}

/** Completes the awaited product details. */
class f_2(private val deferred: CompletableDeferred<n_2>) {
    fun a(result: BillingResult, list: List<ProductDetails>?) {
        deferred.complete(n_2(result, list))
    }
}

/** Completes the awaited SKU details. */
class h_2(private val deferred: CompletableDeferred<u_2>) {
    fun a(result: BillingResult, list: List<SkuDetails>?) {
        deferred.complete(u_2(result, list))
    }
}

/** The timeout runnables: each reports a timed-out call to its callback. */
class y(private val callback: g, private val kind: Int) : Runnable {
    override fun run() = callback.a(g0_2.timeout, emptyList<Purchase>())
}

class p0_2(private val callback: f_2, private val kind: Int) : Runnable {
    override fun run() = callback.a(g0_2.timeout, emptyList<ProductDetails>())
}

class v_2(private val callback: h_2, private val kind: Int) : Runnable {
    override fun run() = callback.a(g0_2.timeout, null)
}

/** A purchases query (kind 0) or a product details query (kind 1), run by the client. */
class b0_2 private constructor(
    private val client: d_2,
    private val type: String?,
    private val params: r_2?,
    private val callback: Any,
    private val kind: Int
) : Callable<Any?> {
    constructor(client: d_2, type: String, callback: g, kind: Int) : this(client, type, null, callback, kind)
    constructor(client: d_2, params: r_2, callback: f_2, kind: Int) : this(client, null, params, callback, kind)

    override fun call(): Any? {
        when (callback) {
            is g -> client.queryPurchasesAsync(type!!) { result, purchases -> callback.a(result, purchases) }
            is f_2 -> client.queryProductDetailsAsync(
                com.android.billingclient.api.QueryProductDetailsParams.newBuilder().setProductList(params!!.b.map {
                    com.android.billingclient.api.QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(params.a).build()
                }).build()
            ) { result, details -> callback.a(result, details) }
        }
        return null
    }
}

/** A SKU details query, run by the client. */
class o0_2(private val client: d_2, private val type: String?, private val products: List<j0_2>, private val callback: h_2) :
    Callable<Any?> {
    override fun call(): Any? {
        client.querySkuDetailsAsync(
            com.android.billingclient.api.SkuDetailsParams.newBuilder().setType(type.orEmpty()).setSkusList(products.map { it.a }).build()
        ) { result, details -> callback.a(result, details) }
        return null
    }
}
