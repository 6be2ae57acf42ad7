/*
 * Builds PremiumPlanDetails by fetching subscription and in-app SKU details concurrently and
 * dropping null results. The entries of each result are sorted with PlanOrderComparator against
 * the configured plans. Each entry is then paired with the plan whose productId equals its a(),
 * and subscription entries come before in-app ones.
 */
package app.remove.billing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import plans.PremiumPlanDetails
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun skuDetails(repository: SubscriptionRepository, scope: CoroutineScope): List<PremiumPlanDetails> {

    val deferredSubs = scope.async { subsSkuDetails(repository) }

    val deferredInApp = scope.async { inAppSkuDetails(repository) }

    val await = listOf(deferredSubs, deferredInApp).awaitAll()

    val arrayList = await.filterNotNull()

    return arrayList.map { u ->

        val premiumPlans = repository.remoteConfig.getPremiumPlans() ?: emptyList()

        val iterable2 = u.b ?: emptyList()

        // Order the details the same way as the configured plans
        iterable2.sortedWith(PlanOrderComparator(premiumPlans))

    }.flatten().map { skuDetails ->

        val plan = repository.remoteConfig.getPremiumPlans()?.firstOrNull {
            // An entry with no matching configured plan is kept, paired with a null plan.
            it.productId == skuDetails.a()
        }

        PremiumPlanDetails(plan, skuDetails = skuDetails)
    }
}
