// Part of the Google Play Billing stand-in: the client the builder makes (the library's own
// implementation under the name the app's code casts to). It connects at once to the in-memory
// PlayStore and answers each call on the main thread, as the library does.
package o5

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import com.android.billingclient.api.*

class d_2(context: Context, private val listener: PurchasesUpdatedListener) : BillingClient() {
    private val handler = Handler(Looper.getMainLooper())
    private var state = ConnectionState.DISCONNECTED

    override val isReady get() = state == ConnectionState.CONNECTED

    /** Ready, under the name the app's inlined library code calls. */
    fun k0() = isReady

    /** Whether the client offers product details queries. */
    @JvmField
    val T = true

    /** The handler the client reports on. */
    fun g1(): Handler = handler

    /** The result reported for a call the client could not start. */
    fun i1(): BillingResult = result(BillingResponseCode.ERROR, "Unable to start the call")

    /**
     * Runs [call] in the background; if it has not finished within [timeout] ms, [onTimeout] runs on
     * [reportOn]. Returns null when the call could not be started.
     */
    fun k1(call: Callable<*>, timeout: Long, onTimeout: Runnable, reportOn: Handler): Future<*>? = runCatching {
        val future = executor.submit(call)
        reportOn.postDelayed({ if (!future.isDone) { future.cancel(true); onTimeout.run() } }, timeout)
        future
    }.getOrNull()

    private val executor = Executors.newSingleThreadExecutor()
    override val connectionState get() = state

    private fun result(code: Int, message: String = "") =
        BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

    private fun answer(block: () -> Unit) {
        handler.post(block)
    }

    override fun startConnection(listener: BillingClientStateListener) {
        if (state == ConnectionState.CLOSED) {
            answer { listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR, "Client is already closed")) }
            return
        }
        state = ConnectionState.CONNECTED
        answer { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    override fun endConnection() {
        state = ConnectionState.CLOSED
    }

    // Only SUBSCRIPTIONS is supported here; the library answers each feature type by what the
    // installed Play Store offers.
    override fun isFeatureSupported(feature: String) = when {
        !isReady -> result(BillingResponseCode.SERVICE_DISCONNECTED)
        feature == FeatureType.SUBSCRIPTIONS -> result(BillingResponseCode.OK)
        else -> result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    }

    override fun queryPurchasesAsync(productType: String, listener: PurchasesResponseListener) {
        if (!isReady) return answer { listener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList()) }
        val purchases = PlayStore.purchasesOf(productType)
        answer { listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases) }
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val code = when {
            !isReady -> BillingResponseCode.SERVICE_DISCONNECTED
            PlayStore.acknowledge(params.purchaseToken) -> BillingResponseCode.OK
            else -> BillingResponseCode.DEVELOPER_ERROR
        }
        answer { listener.onAcknowledgePurchaseResponse(result(code)) }
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!isReady) return answer { listener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), emptyList()) }
        val details = params.productList.groupBy { it.productType }.flatMap { (type, products) ->
            PlayStore.details(type, products.map { it.productId }).map { ProductDetails(it.sku, it.type, it.sku) }
        }
        answer { listener.onProductDetailsResponse(result(BillingResponseCode.OK), details) }
    }

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        if (!isReady) return answer { listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null) }
        val details = PlayStore.details(params.skuType.orEmpty(), params.skusList.orEmpty())
        answer { listener.onSkuDetailsResponse(result(BillingResponseCode.OK), details) }
    }

    /**
     * The store's purchase screen, answered at once through the purchases listener: the purchase of
     * the product that a test's own call has put in the store, or none, as when the user backs out.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return result(BillingResponseCode.SERVICE_DISCONNECTED)
        val bought = PlayStore.purchasesOf(params.skuDetails.type).filter { params.skuDetails.sku in it.products }
        answer {
            if (bought.isEmpty()) listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null)
            else listener.onPurchasesUpdated(result(BillingResponseCode.OK), bought.toMutableList())
        }
        return result(BillingResponseCode.OK)
    }
}
