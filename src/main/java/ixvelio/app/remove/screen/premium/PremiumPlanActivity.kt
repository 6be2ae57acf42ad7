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

    @JvmField
    var binding: PremiumPlanBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumPlanBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding!!.tvSubscriptionAction.setOnClickListener(ScreenActionListener(this, 5))
        // Subscribe buys the plan shown first.
        binding!!.btnSubscribe.setOnClickListener { viewModel.plans.value?.firstOrNull()?.let { viewModel.subscribe(this, it) } }
        viewModel.state.observe(this, PremiumPlanObserver(this))
        viewModel.load()
    }

    fun showPlans(plans: List<PremiumPlanDetails>) {
        val list = binding?.layoutPlans ?: return
        list.removeAllViews()
        plans.forEach { details ->
            val row = layoutInflater.inflate(R.layout.item_premium_plan, list, false) as TextView
            val discount = details.planDetails.discountPercent
            row.text = getString(R.string.premium_plan_row, details.skuDetails.sku, details.skuDetails.price) +
                if (discount > 0) "  -$discount%" else ""
            list.addView(row)
        }
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
