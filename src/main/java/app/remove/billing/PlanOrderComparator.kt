/*
 * Sorts store details by where their product stands in a plan list.
 */
package app.remove.billing

import com.android.billingclient.api.SkuDetails
import ixvelio.app.remove.data.PremiumPlan

/**
 * Orders store details as the plans are listed; details of an unlisted product come last.
 */
class PlanOrderComparator(private val plans: List<PremiumPlan>) : Comparator<SkuDetails> {
    /**
     * The rank is the index of the first plan whose productId equals details.a(): with plans [X,
     * Y], Y's details rank 1, and no match ranks Int.MAX_VALUE.
     */
    private fun rank(details: SkuDetails) =
        plans.indexOfFirst { it.productId == details.a() }.let { if (it < 0) Int.MAX_VALUE else it }

    override fun compare(first: SkuDetails, second: SkuDetails) = rank(first).compareTo(rank(second))
}
