/*
 * Pairs a configured plan with the store's details of its product, and works out the discount from
 * the product's prices.
 */
package plans

import billing.PlanDetails
import com.android.billingclient.api.SkuDetails
import ixvelio.app.remove.data.PremiumPlan

/**
 * A configured plan with the store's details of its product. The discount is how far the price is
 * below the original price, in whole percent.
 */
data class PremiumPlanDetails(val plan: PremiumPlan?, val skuDetails: SkuDetails) {
    val planDetails: PlanDetails
        get() {
            val original = skuDetails.originalPriceAmountMicros
            // Example: an original of 10,000,000 micros and a price of 7,500,000 give 2,500,000 ×
            // 100 / 10,000,000 = 25. Integer division rounds down, and an original of 0 gives 0
            // instead of dividing by zero.
            val percent = if (original > 0) ((original - skuDetails.priceAmountMicros) * 100 / original).toInt() else 0
            return PlanDetails(isDiscounted = percent > 0, discountPercent = percent)
        }
}
