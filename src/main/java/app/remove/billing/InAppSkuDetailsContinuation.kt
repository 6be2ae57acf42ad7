/*
 * Looks up SKU details under the "inapp" type for each configured premium plan marked as in-app,
 * and returns the repository's result or null.
 */
package app.remove.billing

import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun inAppSkuDetails(repository: SubscriptionRepository): o5.u_2? {

    val premiumPlanList = repository.remoteConfig.getPremiumPlans().orEmpty()

    val filter = premiumPlanList.filter { it.isInApp() }

    // A plan with a null productId is not dropped; it is queried as an empty string.
    val map = filter.map { item -> item.productId.orEmpty() }

    val all = repository.querySkuDetailsByType(
        "inapp",
        map
    )

    return all
}
