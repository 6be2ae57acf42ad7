/*
 * Keeps the app's premium state in step with the store's billing service. onResume connects a
 * billing client, and a successful setup launches one query for plans and one for subscription
 * purchases. Purchases, whether queried or pushed through onPurchasesUpdated, go to
 * processPurchases. It acknowledges any that need it, stores a subscription end date and then
 * publishes the list on purchasesFlow. All this work runs in one supervisor scope, which
 * awaitProcessing joins. Until the first list is published, purchasesFlow is null, so isPremium
 * and purchasedPlan also return null.
 */
package ixvelio.app.remove.repository

import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.network.ApiCall
import billing.PlanDetails
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import config.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.data.PremiumPlan
import app.remove.billing.purchasesByType
import app.remove.billing.refreshPurchases
import app.remove.billing.skuDetails
import app.remove.billing.skuDetailsByType
import timber.log.Timber
import java.time.Instant
import java.time.Period
import java.time.ZoneId

/**
 * Implements the purchase, connection and lifecycle listener interfaces so that it can pass itself
 * to the billing client and be observed by a lifecycle.
 */
class SubscriptionRepository(
    private val context: Context,
    val remoteConfig: RemoteConfig,
    private val call: ApiCall
) : PurchasesUpdatedListener, BillingClientStateListener, DefaultLifecycleObserver {

    /**
     * Replaced only when null or CLOSED, and set to null in onDestroy only if it was ready.
     */
    var billingClient: BillingClient? = null
        private set
    /**
     * Counts restarts from onBillingServiceDisconnected, which stops after five.
     */
    private var reconnectAttempts = 0
    /**
     * The SupervisorJob keeps a failed child, such as one query, from cancelling its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * -1 means not yet computed; any other value, including 0, is returned unchanged.
     */
    private var cachedDiscountPercent: Int = -1

    private val purchasesFlow = MutableStateFlow<List<Purchase>?>(null)
    private val productDetailsFlow = MutableStateFlow<List<PlanDetails>?>(null)
    /**
     * True while a processed list still holds unacknowledged purchases.
     */
    private val purchasingFlow = MutableStateFlow(false)


    /** The store's purchases as last processed; null until purchases are known. */
    val purchases: StateFlow<List<Purchase>?> get() = purchasesFlow

    /** Premium while the store holds a purchase of this user; null until purchases are known. */
    fun isPremium(): Boolean? = purchasesFlow.value?.isNotEmpty()

    /** The configured plan of the first product purchased, if any. */
    fun purchasedPlan(): PremiumPlan? = purchasesFlow.value?.flatMap { it.skus }?.firstNotNullOfOrNull { sku ->
        remoteConfig.getPremiumPlans()?.firstOrNull { it.productId == sku }
    }

    /**
     * Takes the largest discountPercent among discounted plans: discounts of 20 and 35 give 35,
     * and no discounted plans give 0.
     */
    suspend fun getDiscountPercent(): Int {
        if (cachedDiscountPercent != -1) return cachedDiscountPercent
        // Null product ids become empty strings and are dropped, so a config without usable ids
        // caches 0 without reading product details.
        val ids = RemoteConfig.premiumPlans()?.map { it.productId ?: "" }
            ?.filter { it.isNotEmpty() } ?: emptyList()
        if (ids.isEmpty()) {
            cachedDiscountPercent = 0
            return 0
        }
        // first() on a StateFlow returns the current value at once, so a null list here caches 0
        // just like an empty one.
        val pds = productDetailsFlow.first()
        cachedDiscountPercent = pds?.filter { it.isDiscounted }
            ?.fold(0) { max, plan -> if (plan.discountPercent > max) plan.discountPercent else max } ?: 0
        return cachedDiscountPercent
    }

    /**
     * Only OK starts queries; any other setup code leaves both flows untouched.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The two jobs are separate children of the supervisor scope, so a failure in one
                // does not stop the other.
                scope.launch { queryBillingPlans() }
                scope.launch { refreshState() }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when (responseCode) {
            // Any code other than OK, including a user cancelling, is only logged.
            BillingClient.BillingResponseCode.OK -> processPurchases(purchases)
            else -> Timber.e(Throwable("onPurchasesUpdated: $responseCode -- $debugMessage"))
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs on every resume; connectBillingClient only starts a connection when the client is
        // not ready.
        connectBillingClient()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (isConnected()) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * After the fifth restart, a connection is started only through connectBillingClient.
     */
    override fun onBillingServiceDisconnected() {
        if (reconnectAttempts < 5) {
            billingClient?.startConnection(this)
            reconnectAttempts++
        }
    }

    private fun connectBillingClient() {
        val localClient = billingClient
        // A client that is still connecting is kept; building a new one would drop its pending
        // setup.
        if (localClient == null || localClient.connectionState == BillingClient.ConnectionState.CLOSED) {
            billingClient = BillingClient.newBuilder(context)
                .setListener(this)
                .enablePendingPurchases()
                .build()
        }
        if (billingClient?.isReady != true) billingClient?.startConnection(this)
    }

    private fun isConnected() = billingClient?.isReady == true

    /**
     * Takes List<*> so that it can accept untyped purchase lists, and casts them without a check.
     */
    fun processPurchases(purchases: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        purchases as List<Purchase>?
        if (purchases != null && purchases != purchasesFlow.value) {
            scope.launch {
                purchasingFlow.value = purchases.any { !it.isAcknowledged }

                // Set once any acknowledgement succeeds, so that refreshState reads the purchases
                // back from the store.
                var flag = false
                purchases.filter { !it.isAcknowledged }.forEach { purchase ->
                    val purchaseToken = purchase.purchaseToken
                    if (acknowledgePurchase(token = purchaseToken)) {
                        flag = true
                        // Only the first SKU is recorded, or an empty string when the purchase has
                        // none.
                        val remoteSku = purchase.skus.firstOrNull() ?: ""
                        recordPurchase(sku = remoteSku)
                    }
                }

                if (flag) refreshState()
                // Runs for every purchase, including ones acknowledged earlier, so the stored end
                // date is computed again each time.
                purchases.forEach { saveSubscriptionEnd(it) }
                purchasingFlow.value = false
                // Published last, so observers see the list only after acknowledgements and end
                // dates are done.
                purchasesFlow.emit(purchases)
            }
        } else {
            scope.launch {
                purchasesFlow.emit(purchases ?: emptyList())
            }
        }
    }

    /** Opens the store's purchase of [skuDetails]; the store answers through onPurchasesUpdated. */
    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) =
        billingClient?.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())

    /**
     * A subscription is paid up to the end of its current billing period, counted from its purchase:
     * stored as SUBSCRIPTION_EXPIRED_AT, the next billing date. Other purchases store nothing.
     */
    private suspend fun saveSubscriptionEnd(purchase: Purchase) {
        // Returns with nothing stored when the SKUs have no subscription details, for example an
        // in-app product.
        val details = queryPurchasesOfType(BillingClient.ProductType.SUBS, purchase.skus).skuDetailsList?.firstOrNull() ?: return
        // Parses the store's ISO-8601 period, such as P1M.
        val period = Period.parse(details.subscriptionPeriod)
        var end = Instant.ofEpochMilli(purchase.purchaseTime).atZone(ZoneId.systemDefault())
        // The loop adds at least one period and keeps adding until the end is after now. With a
        // monthly plan bought on day 10 and now at day 15 two months later, it steps through the
        // next two 10ths and stores the third.
        do end = end.plus(period) while (end.toInstant().toEpochMilli() <= System.currentTimeMillis())
        context.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
            .putLong("SUBSCRIPTION_EXPIRED_AT", end.toInstant().toEpochMilli()).apply()
    }

    private suspend fun queryBillingPlans() {
        // Without a ready client this only starts a connection, and onBillingSetupFinished queries
        // the plans once setup succeeds.
        if (!isConnected()) {
            connectBillingClient()
            return
        }
        val productDetailsList =
            when (billingClient?.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)?.responseCode) {
                BillingClient.BillingResponseCode.OK -> coroutineScope { queryManagedProducts() }
                else -> coroutineScope { querySkuDetails() }
            }
        productDetailsFlow.update { productDetailsList }
    }

    private suspend fun refreshState() {
        // Queries subscriptions only; refreshPurchases covers both purchase types.
        coroutineScope { runWhenConnected(BillingClient.ProductType.SUBS) }
    }

    private suspend fun queryProductDetails(type: String, productIds: List<String>) = when (productIds.isEmpty()) {
        // An empty id list skips the store and returns an empty result with a default
        // BillingResult, as a missing client does below.
        true -> ProductDetailsResult(BillingResult.newBuilder().build(), emptyList())
        false -> {
            val queryProduct = productIds.map { productId ->
                QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                    .setProductType(type).build()
            }
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(queryProduct).build()
            withContext(Dispatchers.IO) {
                billingClient?.queryProductDetails(queryProductDetailsParams)
                    ?: ProductDetailsResult(BillingResult.newBuilder().build(), emptyList())
            }
        }
    }

    /**
     * When not connected, this only starts a connection and returns no purchases.
     */
    private suspend fun runWhenConnected(type: String) = when (isConnected()) {
        false -> connectBillingClient()
        true -> withContext(Dispatchers.IO) {
            // processPurchases launches its own coroutine, so this returns before the purchases
            // are processed.
            billingClient?.queryPurchasesAsync(type)?.let { processPurchases(it.purchasesList) }
        }
    }

    private suspend fun queryPurchasesOfType(productType: String, skuId: List<String>) = when (skuId.isEmpty()) {
        // An empty SKU list gives an empty result without a store call.
        true -> SkuDetailsResult(BillingResult.newBuilder().build(), emptyList())
        false -> {
            val skuRequest = SkuDetailsParams.newBuilder()
                .setType(productType)
                .setSkusList(skuId)
                .build()
            // Unlike the other store calls, which run on IO, this query runs on the main
            // dispatcher.
            withContext(Dispatchers.Main) {
                billingClient?.querySkuDetails(skuRequest)
                    ?: SkuDetailsResult(BillingResult.newBuilder().build(), emptyList())
            }
        }
    }

    private suspend fun queryManagedProducts() = skuDetails(this, scope).map { it.planDetails }
    private suspend fun querySkuDetails() = skuDetails(this, scope).map { it.planDetails }

    /** The store's purchases of one type ("subs" or "inapp"), or null when the query failed. */
    suspend fun queryPurchasesByType(type: String): List<*>? = purchasesByType(type, this, scope)

    /** The store's details of the given SKUs of one type, or null without a client. */
    suspend fun querySkuDetailsByType(type: String, skus: List<String>): o5.u_2? =
        skuDetailsByType(this, o5.s_2(type, skus), scope)

    /** Queries both kinds of purchases again and processes them, as a restore does. */
    suspend fun refreshPurchases() = refreshPurchases(this, scope)

    /** Waits until the purchases handed to processPurchases so far are processed. */
    suspend fun awaitProcessing() = scope.coroutineContext.job.children.toList().joinAll()

    /** The premium plans the store offers, ordered as the remote config lists them. */
    suspend fun premiumPlanDetails() = skuDetails(this, scope)

    /**
     * Returns false when there is no client or the code is not OK. The purchase then stays
     * unacknowledged, is not recorded and is tried again the next time a different list is
     * processed.
     */
    private suspend fun acknowledgePurchase(token: String) = withContext(Dispatchers.IO) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build()
        billingClient?.acknowledgePurchase(params)?.responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun recordPurchase(sku: String) {
        // purchases are only recorded in the production environment
        if ("PROD" == "PROD") {
            scope.launch(Dispatchers.IO) {
                call.hashCode()
            }
        }
    }
}
