/*
 * Tests SubscriptionRepository against the PlayStore fake: each test stocks products and adds
 * purchases first, then starts HomeActivity, which connects the billing client, and waits for the
 * store's answers. Those answers arrive through the main looper, so idleUntil and await keep
 * idling it while they wait, and await runs the suspend store call on the Default dispatcher. The
 * repository is resolved from Koin on each use because the Screens rule stops Koin after every
 * test. PlayStore is cleared after each test so stock and purchases don't carry over.
 */
package ixvelio.app.remove.repository

import android.os.Looper
import app.remove.billing.UserState
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import ixvelio.app.remove.Screens
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import ixvelio.app.remove.R
import android.view.View
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.format.DateText
import java.time.ZonedDateTime

@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class SubscriptionRepositoryTest {
    @get:Rule
    val screens = Screens()

    /**
     * A getter, so each use resolves from the Koin context of the current test.
     */
    private val repository get() = GlobalContext.get().get<SubscriptionRepository>()

    @After
    fun clearStore() = PlayStore.clear()

    /** Home connects the store; waits until the store's answers have been taken in. */
    private fun startHome(until: () -> Boolean) {
        screens.start(HomeActivity::class.java)
        idleUntil(until)
    }

    /**
     * Up to 1000 rounds with a 10 ms sleep, about 10 s, before it fails.
     */
    private fun idleUntil(until: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
        throw AssertionError("the store's answers never arrived")
    }

    /** Runs a store call off the main thread while the main looper delivers the store's answers. */
    private fun <T> await(block: suspend () -> T): T {
        // Because getCompleted is only read after isCompleted, a block that threw rethrows its
        // exception here.
        val result = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.Default) { block() }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.isCompleted) return result.getCompleted()
            Thread.sleep(10)
        }
        throw AssertionError("the store call never finished")
    }

    private fun stock() {
        // Each product takes an id, a type, a price text and two amounts.
        PlayStore.addProduct(SkuDetails("premium_lifetime", "inapp", "80 €", 80_000_000, 100_000_000))
        PlayStore.addProduct(SkuDetails("premium_monthly", "subs", "5 €", 5_000_000, 5_000_000))
        PlayStore.addProduct(SkuDetails("premium_yearly", "subs", "30 €", 30_000_000, 60_000_000))
    }

    @Test
    fun withoutAPurchaseTheAppStaysUnpaid() {
        stock()
        // isPremium stays null until the store's answer has been taken in, so the wait ends on any
        // non-null value.
        startHome { repository.isPremium() != null }
        assertFalse(repository.isPremium()!!)
        assertFalse(runBlocking { UserState.isPremium() }!!)
        assertFalse(AdsService.hasRemovedAds)
        // With no purchase there is nothing to acknowledge.
        assertEquals(0, PlayStore.acknowledgements)
    }

    @Test
    fun aPurchaseIsAcknowledgedOnceAndMakesTheUserPremium() {
        stock()
        // An unacknowledged purchase, so taking it in must acknowledge it.
        PlayStore.addPurchase(Purchase(listOf("premium_yearly"), "token-1", isAcknowledged = false))
        startHome { repository.isPremium() == true && PlayStore.acknowledgements > 0 }
        // Keeps idling after the first acknowledgement so that a second one would be counted
        // before the check for exactly 1.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(1, PlayStore.acknowledgements)
        assertTrue(AdsService.hasRemovedAds)
        assertEquals("premium_yearly", repository.purchasedPlan()!!.productId)
    }

    @Test
    fun aPremiumUserIsHandedNoNativeAd() {
        stock()
        // Already acknowledged, so only the premium state matters here.
        PlayStore.addPurchase(Purchase(listOf("premium_yearly"), "token-5", isAcknowledged = true))
        // Home asked for its native ad before the store's answer made the user premium.
        startHome { repository.isPremium() == true }
        // The native ad asked for before the user became premium must end up null.
        assertNull(AdsService.nativeAd)
    }

    @Test
    fun plansComeOrderedAsConfiguredWithTheLargestDiscount() {
        stock()
        // Plans are queried only once the billing client is ready.
        startHome { repository.billingClient?.isReady == true }
        val plans = await { repository.premiumPlanDetails() }
        // The configured order is yearly, monthly, lifetime, which is not the order the products
        // were stocked in.
        assertEquals(listOf("premium_yearly", "premium_monthly", "premium_lifetime"), plans.map { it.skuDetails.sku })
        // The discounts come from each product's two amounts: 30 of 60 is 50% off, 5 of 5 is 0, 80
        // of 100 is 20.
        assertEquals(listOf(50, 0, 20), plans.map { it.planDetails.discountPercent })
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The largest of 50, 0 and 20 is 50.
        assertEquals(50, await { repository.getDiscountPercent() })
    }

    @Test
    fun thePlanScreenOpensFromSettingsAndShowsThePurchaseOrARestore() {
        // Settings is opened before the store is stocked, so opening the plan screen from it
        // depends on no store answer.
        val settings = screens.start(SettingActivity::class.java)
        settings.requireViewById<View>(R.id.itemPremium).performClick()
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, opened.component!!.className)

        stock()
        startHome { repository.billingClient?.isReady == true }
        // The plan screen starts with the intent that Settings built.
        val unpaid = screens.start(PremiumPlanActivity::class.java, opened)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // With no purchase, the action offers a restore, and one row is listed for each of the
        // three stocked products.
        assertEquals("Restore purchase", unpaid.binding!!.tvSubscriptionAction.text)
        assertEquals(3, unpaid.binding!!.layoutPlans.childCount)

        // The purchase is added only after the screen is showing, so the restore tap must fetch it
        // and switch the screen to the purchased view.
        PlayStore.addPurchase(Purchase(listOf("premium_yearly"), "token-2", isAcknowledged = true))
        unpaid.binding!!.tvSubscriptionAction.performClick()
        idleUntil { unpaid.binding!!.groupPurchased.visibility == View.VISIBLE }
        assertEquals("Your plan: premium_yearly", unpaid.binding!!.tvPlanTitle.text)
    }

    @Test
    fun subscribeBuysThePickedPlanThroughTheStore() {
        stock()
        startHome { repository.billingClient?.isReady == true }
        val screen = screens.start(PremiumPlanActivity::class.java)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The store as it is: nothing is bought.
        screen.binding!!.btnSubscribe.performClick()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The store holds no purchase, so subscribing leaves the user unpaid.
        assertFalse(repository.isPremium()!!)

        // The monthly plan, picked in the list, is bought in the store; the purchase comes back
        // through onPurchasesUpdated, is acknowledged, and the same screen shows the plan bought.
        val bought = Purchase(listOf("premium_monthly"), "token-3", isAcknowledged = false)
        PlayStore.addPurchase(bought)
        // Rows follow the configured order yearly, monthly, lifetime, so child 1 is the monthly
        // plan.
        screen.binding!!.layoutPlans.getChildAt(1).performClick()
        screen.binding!!.btnSubscribe.performClick()
        idleUntil { screen.binding!!.groupPurchased.visibility == View.VISIBLE }
        assertEquals(1, PlayStore.acknowledgements)
        assertEquals("Your plan: premium_monthly", screen.binding!!.tvPlanTitle.text)
        assertEquals(View.GONE, screen.binding!!.btnSubscribe.visibility)
        // The expected date is the purchase time in the system zone plus one month, formatted as
        // "MMM dd, yyyy".
        val nextBilling = ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(bought.purchaseTime), java.time.ZoneId.systemDefault())
            .plusMonths(1)
        assertEquals("Next billing date: " + DateText.format(nextBilling.toInstant().toEpochMilli(), "MMM dd, yyyy"),
            screen.binding!!.tvNextBillingDate.text)
    }

    @Test
    fun aSubscriptionShowsTheEndOfItsBillingPeriodAsTheNextBillingDate() {
        stock()
        // Bought ten days ago on a monthly plan, so the expected next billing date is one month
        // after the purchase, about 20 days from now.
        val bought = ZonedDateTime.now().minusDays(10)
        PlayStore.addPurchase(Purchase(listOf("premium_monthly"), "token-4", true, bought.toInstant().toEpochMilli()))
        startHome { repository.isPremium() == true }
        val screen = screens.start(PremiumPlanActivity::class.java)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("Next billing date: " + DateText.format(bought.plusMonths(1).toInstant().toEpochMilli(), "MMM dd, yyyy"),
            screen.binding!!.tvNextBillingDate.text)
    }
}
