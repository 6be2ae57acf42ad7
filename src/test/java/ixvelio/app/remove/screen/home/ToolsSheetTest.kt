/*
 * Checks the home tools sheet. Each row is pressed on a fresh opening of the sheet, which must
 * then close, and the row must start the image picker for a result with its own feature name. The
 * close button only closes the sheet, leaving no started activity.
 */
package ixvelio.app.remove.screen.home

import android.os.Looper
import android.view.View
import androidx.core.view.ViewCompat
import ixvelio.app.remove.R
import ixvelio.app.remove.Screens
import ixvelio.app.remove.customview.BottomSheetToolsView
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolsSheetTest {
    @get:Rule
    val screens = Screens()

    @Test
    fun eachRowOpensItsToolsPickerAndCloseOnlyCloses() {
        val home = screens.start(HomeActivity::class.java)
        // The sheet is opened anew for each press, because pressing any row dismisses it.
        fun press(row: Int) {
            home.binding.btnTools.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = home.supportFragmentManager.fragments.filterIsInstance<BottomSheetToolsView>().single()
            ViewCompat.requireViewById<View>(sheet.requireView(), row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(sheet.isAdded)
        }
        for ((row, feature) in listOf(R.id.itemAnime to "ANIME", R.id.itemEnhance to "ENHANCE")) {
            press(row)
            val picker = shadowOf(home).nextStartedActivityForResult.intent
            assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
            assertEquals(feature, picker.getStringExtra("FEATURE"))
        }
        press(R.id.btnClose)
        // nextStartedActivityForResult removes what it returns. With both rows' intents already
        // taken, null means closing started nothing.
        assertNull(shadowOf(home).nextStartedActivityForResult)
    }
}
