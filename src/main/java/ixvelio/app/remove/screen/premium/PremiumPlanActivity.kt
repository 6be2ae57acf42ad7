/*
 * Shows the premium plans as rows of text, tracks which plan is picked, and buys the picked plan
 * when Subscribe is tapped. onCreate inflates the binding, wires the two buttons, observes the
 * view model's state through PremiumPlanObserver and then asks the view model to load. showPlans
 * rebuilds every row each time it is called with plans or after a pick. The picked sku is the only
 * state the row clicks and the Subscribe click share, and Subscribe looks it up in the view
 * model's current plans.
 */
package ixvelio.app.remove.screen.premium

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.databinding.PremiumPlanBinding
import app.media.playback.PremiumPlanObserver
import app.premium.PremiumViewModel
import app.purchase.PurchaseViewModel
import app.remove.ui.ScreenActionListener
import ixvelio.app.remove.R
import app.viewmodel.viewModel
import plans.PremiumPlanDetails

/**
 * The premium plans: the plans the store offers, or the plan the user has bought.
 */
class PremiumPlanActivity : AppCompatActivity() {
    val viewModel: PremiumViewModel by viewModel<PurchaseViewModel>()

    /**
     * Public and nullable, so showPlans checks it, while onCreate's listeners use !! after it has
     * been set.
     */
    @JvmField
    var binding: PremiumPlanBinding? = null

    /** The plan picked in the list; Subscribe buys it. */
    private var picked: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumPlanBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding!!.tvSubscriptionAction.setOnClickListener(ScreenActionListener(this, 5))
        binding!!.btnSubscribe.setOnClickListener {
            // Does nothing when no plans have loaded yet or when no plan matches the picked sku.
            viewModel.plans.value?.firstOrNull { it.skuDetails.sku == picked }?.let { viewModel.subscribe(this, it) }
        }
        viewModel.state.observe(this, PremiumPlanObserver(this))
        viewModel.load()
    }

    fun showPlans(plans: List<PremiumPlanDetails>) {
        val list = binding?.layoutPlans ?: return
        // The old rows are removed first, so calling this again after a pick replaces them instead
        // of adding to them.
        list.removeAllViews()
        // The first plan is picked until the user picks another.
        if (plans.none { it.skuDetails.sku == picked }) picked = plans.firstOrNull()?.skuDetails?.sku
        plans.forEach { details ->
            val row = layoutInflater.inflate(R.layout.item_premium_plan, list, false) as TextView
            val discount = details.planDetails.discountPercent
            // With a discount of 20 the row gets the formatted sku and price plus "  -20%"; a
            // discount of 0 or less adds nothing.
            row.text = getString(R.string.premium_plan_row, details.skuDetails.sku, details.skuDetails.price) +
                if (discount > 0) "  -$discount%" else ""
            val isPicked = details.skuDetails.sku == picked
            row.setBackgroundResource(if (isPicked) R.color.tab_selected else R.color.tab_unselected)
            row.setTextColor(getColor(if (isPicked) R.color.surface else R.color.ink600))
            // A tap stores the sku and redraws the same plans, which recolours both the old pick
            // and the new one.
            row.setOnClickListener { picked = details.skuDetails.sku; showPlans(plans) }
            list.addView(row)
        }
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
