/*
 * Runs RestyleActivity end to end under Robolectric. Each test starts from cleared snap_edit
 * prefs, a fresh FakeMediaStore and a one-color 40x30 PNG handed over through the Koin-held
 * BitmapHandler. The screen then restyles the PNG against BackendServer, which the companion runs
 * for the whole class. restyled() and screens.waitFor poll for the view model's processed bitmap,
 * shown() finds dialogs once their transactions commit, and mediaStoreRows() counts what saving
 * wrote.
 */
package ixvelio.app.remove.screen.restyle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BitmapCallBase
import app.remove.billing.BitmapHandler
import app.remove.ui.CommonDialogFragment
import backend.BackendServer
import dialog.RewardAdDialogFragment
import dialog.SavedImageDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.Screens
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.picker.FakeMediaStore
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.Response
import state.ErrorType
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * Native graphics gives real bitmap pixels, which the getPixel checks and PNG round trips below
 * need.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestyleTest {
    companion object {
        /**
         * failuresShowTheirErrorAndRetryRunsAgain stops it and starts it again, so a failure
         * between those steps leaves it down for later tests.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val screens = Screens()

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    @Before
    fun pickAPhoto() {
        // commit() rather than apply(), so the counters are 0 before the screen reads them.
        prefs.edit().clear().commit()
        // A new provider each test, so mediaStoreRows starts at 0.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "picked.png")
        file.outputStream().use {
            // Every pixel is rgb(200, 120, 90), so any point of the result can be checked.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // What the picker's onImageSelected leaves for the screen it opens.
        GlobalContext.get().get<BitmapHandler>().imageUri = Uri.fromFile(file)
    }

    private inline fun <reified T> BaseActivity.shown(): T? {
        // Runs pending transactions first so a dialog shown just now is listed; lastOrNull picks
        // the newest one still added, or null.
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { (it as androidx.fragment.app.Fragment).isAdded }
    }

    private fun restyled(screen: RestyleActivity): Bitmap {
        screen.requireViewById<View>(R.id.btnRestyle).performClick()
        // Polls until the view model publishes a result rather than assuming the click yields it
        // at once.
        screens.waitFor { screen.viewModel.processed.value != null }
        return screen.viewModel.processed.value!!.bitmap
    }

    /**
     * The five-argument query, which FakeMediaStore answers with every row, so this counts all
     * saved images.
     */
    private fun mediaStoreRows() = RuntimeEnvironment.getApplication().contentResolver
        .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), null, null, null)!!.use { it.count }

    @Test
    fun restyleSaveAndContinueWithEnhance() {
        val screen = screens.start(RestyleActivity::class.java)
        assertFalse(screen.requireViewById<View>(R.id.btnSave).isEnabled)
        // The stand-in's sepia of rgb(200, 120, 90).
        assertEquals(Color.rgb(187, 167, 130), restyled(screen).getPixel(5, 5))
        assertTrue(screen.requireViewById<View>(R.id.btnSave).isEnabled)
        assertEquals(Color.rgb(187, 167, 130), (screen.requireViewById<ImageView>(R.id.ivPhoto).drawable as android.graphics.drawable.BitmapDrawable).bitmap.getPixel(5, 5))

        screen.requireViewById<View>(R.id.btnSave).performClick()
        screens.waitFor { screen.shown<SavedImageDialogFragment>() != null }
        val popup = screen.shown<SavedImageDialogFragment>()!!
        // Read back through the resolver, which lands in FakeMediaStore.openFile and the cache
        // file the save wrote.
        val saved = RuntimeEnvironment.getApplication().contentResolver.openInputStream(popup.imageUri!!)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(Color.rgb(187, 167, 130), saved.getPixel(5, 5))
        assertEquals(1, mediaStoreRows())
        // One save raises the total and the restyle counter and leaves the enhance counter at 0.
        assertEquals(listOf(1, 1, 0), listOf("SAVED_IMAGE_COUNT", "SAVED_RESTYLE_IMAGE_COUNT", "SAVED_ENHANCE_IMAGE_COUNT").map { prefs.getInt(it, 0) })

        // Enhance in the popup opens the enhance screen on the saved image and closes this one.
        val tools = popup.requireView().requireViewById<RecyclerView>(R.id.layoutTools)
        // Waits until an Enhance cell is laid out before tapping it.
        screens.waitFor { (0 until tools.childCount).any { (tools.getChildAt(it) as TextView).text == "Enhance" } }
        (0 until tools.childCount).map { tools.getChildAt(it) as TextView }.first { it.text == "Enhance" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EnhanceImageActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        // BitmapHandler now points at the saved image, whose pixels match the restyled result.
        val next = GlobalContext.get().get<BitmapHandler>().imageUri!!
        val handedOver = RuntimeEnvironment.getApplication().contentResolver.openInputStream(next)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(Color.rgb(187, 167, 130), handedOver.getPixel(5, 5))
    }

    @Test
    fun failuresShowTheirErrorAndRetryRunsAgain() {
        // An HttpException with the given status and an empty body.
        fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))
        // Connection refused is NETWORK, a timeout or 503 is SERVER_OUTAGE, and a 404 or any other
        // exception is API.
        assertEquals(
            listOf(ErrorType.NETWORK, ErrorType.SERVER_OUTAGE, ErrorType.SERVER_OUTAGE, ErrorType.API, ErrorType.API),
            listOf(ConnectException(), SocketTimeoutException(), http(503), http(404), IllegalStateException())
                .map { BitmapCallBase.errorTypeOf(it) }
        )
        // With the backend down, the restyle call fails and the No connection dialog appears.
        BackendServer.stop()
        val screen = screens.start(RestyleActivity::class.java)
        screen.requireViewById<View>(R.id.btnRestyle).performClick()
        screens.waitFor { screen.shown<CommonDialogFragment>() != null }
        val error = screen.shown<CommonDialogFragment>()!!
        assertEquals("No connection", error.getBinding().tvTitle.text)
        assertNull(screen.viewModel.processed.value)

        BackendServer.start()
        // vPrimary retries: the dialog is dismissed and the call runs again against the restarted
        // backend.
        error.getBinding().vPrimary.performClick()
        screens.waitFor { screen.viewModel.processed.value != null }
        assertFalse(error.isAdded)
        assertEquals(Color.rgb(187, 167, 130), screen.viewModel.processed.value!!.bitmap.getPixel(0, 0))
    }

    @Test
    fun pastTheFreeLimitCancelSavesNothingAndARewardedAdSavesOnce() {
        // Five saves already made; the next save here needs a rewarded ad.
        prefs.edit().putInt("SAVED_IMAGE_COUNT", 5).commit()
        val screen = screens.start(RestyleActivity::class.java)
        val result = restyled(screen)
        screen.requireViewById<View>(R.id.btnSave).performClick()
        screen.shown<RewardAdDialogFragment>()!!.requireView().requireViewById<View>(R.id.vSecondary).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.shown<RewardAdDialogFragment>())
        assertEquals(0, mediaStoreRows())
        // The same bitmap instance, so declining neither cleared nor re-ran the restyle.
        assertTrue(screen.viewModel.processed.value!!.bitmap === result)

        screen.requireViewById<View>(R.id.btnSave).performClick()
        val offer = screen.shown<RewardAdDialogFragment>()!!
        assertEquals(0, mediaStoreRows())
        offer.requireView().requireViewById<View>(R.id.vPrimary).performClick()
        // Dismisses the most recent dialog, after which the save goes through.
        ShadowDialog.getLatestDialog().dismiss()
        screens.waitFor { screen.shown<SavedImageDialogFragment>() != null }
        assertEquals(1, mediaStoreRows())
        // Exactly one popup, so the save ran once.
        assertEquals(1, screen.supportFragmentManager.fragments.count { it is SavedImageDialogFragment })
        // The rewarded save leaves SAVED_IMAGE_COUNT at 5.
        assertEquals(5, prefs.getInt("SAVED_IMAGE_COUNT", 0))
    }
}
