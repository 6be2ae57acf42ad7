/*
 * Tests the photo editor's object removal. Before each test, a grey picture with a red square
 * becomes the picked image; the backend runs for the whole class, and screens start through the
 * Screens rule. brush turns photo pixel coordinates into view touches, remove presses the button
 * and waits for the view model's result, and shown reads the bitmap the brush view displays. The
 * snap_edit preferences hold the tutorial flag and the save count, so setting them before start
 * changes what the screen does.
 */
package ixvelio.app.remove.screen.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import app.remove.billing.BitmapHandler
import backend.BackendServer
import dialog.SavedImageDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.Screens
import ixvelio.app.remove.customview.BrushView
import ixvelio.app.remove.screen.picker.FakeMediaStore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditPhotoTest {
    companion object {
        private val GREY = Color.rgb(128, 128, 128)
        private val RED = Color.rgb(220, 30, 30)

        @BeforeClass
        @JvmStatic
        fun startBackend() = BackendServer.start()

        @AfterClass
        @JvmStatic
        fun stopBackend() = BackendServer.stop()
    }

    @get:Rule
    val screens = Screens()

    /**
     * Read through a getter against the current test's application, so the values written by the
     * screen are visible here.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    /** A grey photo with a red square at x 25-34, y 15-24: the object to remove. */
    @Before
    fun pickAPhoto() {
        // Registers the fake media store under MediaStore's authority, for the save path's media
        // writes.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(GREY) }
        for (x in 25 until 35) for (y in 15 until 25) photo.setPixel(x, y, RED)
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        GlobalContext.get().get<BitmapHandler>().imageUri = Uri.fromFile(file)
    }

    /** A stroke over the photo from one of its pixels to another, as a finger draws it. */
    private fun brush(view: BrushView, from: Pair<Float, Float>, to: Pair<Float, Float>) {
        // mapPoints rewrites the array in place from photo pixels to view coordinates through the
        // view's image matrix. Padding is added below because the matrix maps into the content
        // area.
        val points = floatArrayOf(from.first, from.second, to.first, to.second).also { view.imageMatrix.mapPoints(it) }
        val time = SystemClock.uptimeMillis()
        // A down at the start point, then a move and an up both at the end point (array index 2),
        // all with the same timestamp.
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 2, MotionEvent.ACTION_UP to 2).forEach { (action, i) ->
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, points[i] + view.paddingLeft, points[i + 1] + view.paddingTop, 0))
        }
    }

    private fun remove(screen: EditPhotoActivity): Bitmap {
        screen.requireViewById<View>(R.id.btnRemove).performClick()
        // Returns only once a processed result exists.
        screens.waitFor { screen.viewModel.processed.value != null }
        return screen.viewModel.processed.value!!.bitmap
    }

    /**
     * The bitmap the brush view currently draws, which compare swaps.
     */
    private fun shown(screen: EditPhotoActivity) = (screen.requireViewById<BrushView>(R.id.ivPhoto).drawable as BitmapDrawable).bitmap

    @Test
    fun brushRemoveCompareAndSave() {
        val screen = screens.start(EditPhotoActivity::class.java)
        assertEquals(View.VISIBLE, screen.lottieSliderBinding!!.rootView.visibility)
        screen.lottieSliderBinding!!.skipButton.performClick()
        assertNull(screen.lottieSliderBinding)
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.tutorial).visibility)

        // A stroke along row 20 from x 24 to 36 crosses the whole red square (x 25-34).
        brush(screen.requireViewById(R.id.ivPhoto), 24f to 20f, 36f to 20f)
        val result = remove(screen)
        // The square's centre must change while pixels far from it stay exactly grey.
        assertNotEquals(RED, result.getPixel(30, 20))
        assertEquals(GREY, result.getPixel(5, 5))
        assertEquals(GREY, result.getPixel(50, 35))
        // Bitmap equality is identity here, so the view must show the very result object.
        assertEquals(result, shown(screen))

        // Each press of Compare toggles between the original, still red at the centre, and the
        // result.
        screen.requireViewById<View>(R.id.btnCompare).performClick()
        assertEquals(RED, shown(screen).getPixel(30, 20))
        screen.requireViewById<View>(R.id.btnCompare).performClick()
        assertEquals(result, shown(screen))

        screen.requireViewById<View>(R.id.btnSave).performClick()
        screens.waitFor { screen.supportFragmentManager.fragments.any { it is SavedImageDialogFragment } }
        // Saving raises the stored removal count from 0 to 1.
        assertEquals(1, prefs.getInt("SAVED_REMOVE_IMAGE_COUNT", 0))
    }

    @Test
    fun tutorialTeachesTheBrushThenTheAutomaticMode() {
        val screen = screens.start(EditPhotoActivity::class.java)
        val tutorial = screen.lottieSliderBinding!!
        // tvRemove inside the tutorial is the button that moves it on.
        val next = tutorial.rootView.requireViewById<View>(R.id.tvRemove)
        val autoMode = screen.requireViewById<CheckBox>(R.id.cbAuto)

        // First press: the second panel shows, but auto mode is not on yet and the flag is not
        // stored yet.
        next.performClick()
        assertEquals(View.GONE, tutorial.leftPanel.visibility)
        assertEquals(View.VISIBLE, tutorial.rightPanel.visibility)
        assertFalse(autoMode.isChecked)
        assertFalse(prefs.getBoolean("SHOWN_AI_TUTORIAL", false))

        // Second press: the tutorial closes, auto mode is checked and the flag is stored, so a
        // fresh screen starts without it.
        next.performClick()
        assertNull(screen.lottieSliderBinding)
        assertTrue(autoMode.isChecked)
        assertTrue(prefs.getBoolean("SHOWN_AI_TUTORIAL", false))
        assertNull(screens.start(EditPhotoActivity::class.java).lottieSliderBinding)
    }

    @Test
    fun brushModeNeedsAMaskAndAutoModeNeedsNone() {
        // Set before start so the tutorial does not appear.
        prefs.edit().putBoolean("SHOWN_AI_TUTORIAL", true).apply()
        val screen = screens.start(EditPhotoActivity::class.java)
        // In brush mode with no stroke, nothing is processed, even after the looper runs.
        screen.requireViewById<View>(R.id.btnRemove).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(screen.viewModel.processed.value)

        screen.requireViewById<CheckBox>(R.id.cbAuto).isChecked = true
        // The stroke from 0,0 to 10,10 lies far from the square, yet the square is removed below,
        // so in auto mode the square goes regardless of where the stroke falls.
        brush(screen.requireViewById(R.id.ivPhoto), 0f to 0f, 10f to 10f)
        val result = remove(screen)
        assertNotEquals(RED, result.getPixel(30, 20))
        assertEquals(GREY, result.getPixel(5, 5))
    }
}
