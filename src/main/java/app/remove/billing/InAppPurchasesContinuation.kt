/*
 * Returns the repository's purchase list for the "inapp" product type, or null.
 */
package app.remove.billing

import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun inAppPurchases(repository: SubscriptionRepository): List<*>? {

    return repository.queryPurchasesByType(
        "inapp"
    )
}
