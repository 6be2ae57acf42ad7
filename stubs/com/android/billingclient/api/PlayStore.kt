// Part of the Google Play Billing stand-in: the store behind it, in memory. It starts empty, with
// no product and no purchase; only a test's own call adds either.
package com.android.billingclient.api

object PlayStore {
    internal val products = LinkedHashMap<String, SkuDetails>()
    internal val purchases = ArrayList<Purchase>()

    /** How many acknowledgements the store has taken. */
    var acknowledgements = 0
        private set

    fun addProduct(details: SkuDetails) = synchronized(this) { products[details.sku] = details }

    fun addPurchase(purchase: Purchase) = synchronized(this) { purchases.add(purchase) }

    fun clear() = synchronized(this) {
        products.clear()
        purchases.clear()
        acknowledgements = 0
    }

    /** A snapshot: the app gets copies, as it would across processes. */
    internal fun purchasesOf(type: String) = synchronized(this) {
        purchases.filter { p -> p.products.any { products[it]?.type == type } }
            .map { Purchase(it.products, it.purchaseToken, it.isAcknowledged, it.purchaseTime) }
    }

    internal fun acknowledge(token: String) = synchronized(this) {
        purchases.firstOrNull { it.purchaseToken == token }?.also {
            it.isAcknowledged = true
            acknowledgements++
        } != null
    }

    internal fun details(type: String, ids: List<String>) = synchronized(this) {
        ids.mapNotNull { products[it] }.filter { it.type == type }
    }
}
