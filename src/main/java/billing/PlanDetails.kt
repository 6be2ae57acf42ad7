package billing

/**
 * A plan as the store offers it, with its discount in percent.
 */
data class PlanDetails(val isDiscounted: Boolean, val discountPercent: Int)
