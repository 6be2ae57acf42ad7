/*
 * Starts SettingActivity, taps each row and checks what it opens: a mailto feedback message with a
 * fixed recipient and subject, a share dialog instead of an activity, the terms page as a view
 * intent, and the premium screen tagged with its source.
 */
package ixvelio.app.remove.screen.setting

import android.content.Intent
import android.view.View
import app.remove.ui.ShareDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.Screens
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val screens = Screens()

    @Test
    fun eachRowOpensWhatItSays() {
        val settings = screens.start(SettingActivity::class.java)
        // nextStartedActivity takes the oldest started intent off Robolectric's queue, or null
        // when the tap started none.
        fun tap(id: Int): Intent? {
            settings.requireViewById<View>(id).performClick()
            return shadowOf(settings).nextStartedActivity
        }

        val mail = tap(R.id.itemFeedback)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf("support@vendor.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Feedback on version 3.5.2", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // Share starts no activity; it opens a dialog, found by its tag once pending transactions
        // run.
        assertEquals(null, tap(R.id.itemShare))
        settings.supportFragmentManager.executePendingTransactions()
        assertTrue(settings.supportFragmentManager.findFragmentByTag("ShareDialogFragment") is ShareDialogFragment)

        val terms = tap(R.id.itemTerms)!!
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals(settings.getString(R.string.terms_of_service_url), terms.dataString)

        val premium = tap(R.id.itemPremium)!!
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        assertEquals("setting_premium_plan", premium.getStringExtra("source"))
    }
}
