/*
 * Looks up SKU details under the "subs" type for each configured premium plan marked as a
 * subscription; a null productId is queried as an empty string.
 */
package app.remove.billing

import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun subsSkuDetails(repository: SubscriptionRepository): o5.u_2? {

    val filter = repository.remoteConfig.getPremiumPlans().orEmpty().filter { it.isSubscription() }

    val map = filter.map { it.productId.orEmpty() }

    val all = repository.querySkuDetailsByType(
        "subs",
        map
    )

    return all
}
