/*
 * Describes a premium product from the store. The type checks need exact strings, so a null type
 * is neither in-app nor subscription.
 */
package ixvelio.app.remove.data

/**
 * A premium plan as the remote config lists it: its store product id and type ("subs" or "inapp").
 */
data class PremiumPlan(val productId: String?, val type: String?) {
    fun isInApp() = type == "inapp"
    fun isSubscription() = type == "subs"
}
