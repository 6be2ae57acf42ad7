/*
 * Keeps the premium screen's purchase state and plan list in LiveData that load fills from
 * SubscriptionRepository inside viewModelScope. The collector in init skips the first value of the
 * repository's purchases flow and reloads on every later one. restore refreshes the store's
 * purchases, waits for their processing, then calls load.
 */
package app.premium

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.ApiRepository
import app.data.UserRepository
import app.network.ApiCall
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import plans.PremiumPlanDetails

/**
 * The premium plan screen's model: the user's purchase state and the plans the store offers.
 */
open class PremiumViewModel(
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val context: Context,
    private val call: ApiCall,
    private val apiRepository: ApiRepository
) : ViewModel() {
    enum class Status { NOT_PURCHASED, PURCHASED }

    /**
     * Data-class equality on all three fields decides in load whether a state is posted. planName
     * holds the purchased plan's productId.
     */
    data class PurchaseState(@JvmField val status: Status, @JvmField val planName: String?, @JvmField val lifetime: Boolean)

    private val purchaseState = MutableLiveData<PurchaseState>()
    val state: LiveData<PurchaseState> = purchaseState

    /**
     * Starts as an empty list, so observers get one before the first load finishes.
     */
    private val planList = MutableLiveData<List<PremiumPlanDetails>>(emptyList())
    val plans: LiveData<List<PremiumPlanDetails>> = planList

    // A purchase made from the screen, once processed, is read as the state.
    init { viewModelScope.launch { subscriptionRepository.purchases.drop(1).collect { load() } } }

    /** Reads the purchase state from the store's purchases, and the plans on offer. */
    fun load() = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, which setting LiveData.value requires. The
        // plan list is rewritten on every load, changed or not.
        planList.value = subscriptionRepository.premiumPlanDetails()
        // No purchased plan gives NOT_PURCHASED with no name. Example: two loads that both find
        // nothing build equal states, so the second posts nothing.
        val state = subscriptionRepository.purchasedPlan()?.let { plan ->
            PurchaseState(Status.PURCHASED, plan.productId, plan.isInApp())
        } ?: PurchaseState(Status.NOT_PURCHASED, null, false)
        // Only a new state is posted: the screen restores purchases on each NOT_PURCHASED it gets, and
        // the restore loads again.
        if (state != purchaseState.value) purchaseState.value = state
    }

    /** Starts the store's purchase of [plan]; its answer goes to SubscriptionRepository.onPurchasesUpdated. */
    fun subscribe(activity: Activity, plan: PremiumPlanDetails) = subscriptionRepository.launchBillingFlow(activity, plan.skuDetails)

    /** Queries the store's purchases again; a purchase found there becomes the state. */
    suspend fun restore() {
        // The order matters: load runs only after awaitProcessing returns, so it reads the
        // restored purchases. load launches its own coroutine, so restore returns before the new
        // state is posted.
        subscriptionRepository.refreshPurchases()
        subscriptionRepository.awaitProcessing()
        load()
    }
}
