/*
 * Covers the enhance screen and its entry from home, under Robolectric with one local backend per
 * class. enhance stores the chosen mode in snap_edit, gives the BitmapHandler a grey photo with a
 * skin-coloured block, starts the screen and waits until loadingFlow turns false. The tests then
 * compare the view model's step, images and face crops with the binding's views. Each test
 * registers the fake media store first, and afterwards clears FileProvider's static root cache.
 * FlowNavigator is called directly to check how step moves behave while loading.
 */
package ixvelio.app.remove.screen.enhance

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import app.enhance.flow.EnhanceImageViewModel
import app.enhance.flow.FlowNavigator
import app.remove.billing.BitmapHandler
import app.remove.ui.EnhanceAnnouncementDialogFragment
import backend.BackendServer
import ixvelio.app.remove.R
import ixvelio.app.remove.Screens
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.FakeMediaStore
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EnhanceImageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val screens = Screens()

    @Before
    fun mediaStore() {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }

    /** FileProvider keeps each authority's roots in a static cache, and every test has new directories. */
    @After
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Five rounds of a drain plus a 10 ms sleep let background work post results and the looper
     * deliver them.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /** A grey photo with a skin-coloured patch (the backend's face) in its middle. */
    private fun photo(name: String): Uri {
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        // A 20x20 block covering x 20-39 and y 10-29.
        for (x in 20 until 40) for (y in 10 until 30) bitmap.setPixel(x, y, Color.rgb(224, 172, 140))
        val file = File(app.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file)
    }

    private fun enhance(mode: String): EnhanceImageActivity {
        // The mode must be stored before the screen starts, which is when it is read.
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putString("ENHANCE_MODE", mode).apply()
        GlobalContext.get().get<BitmapHandler>().imageUri = photo("photo.png")
        return screens.start(EnhanceImageActivity::class.java).also { awaitResult(it) }
    }

    private fun awaitResult(activity: EnhanceImageActivity) {
        // Up to 1000 rounds of about 50 ms each. Loading counts as done only when loadingFlow is
        // false, not null, and one more drain then settles the views.
        repeat(1000) {
            idle()
            if (activity.viewModel.loadingFlow.value == false) return idle()
        }
        throw AssertionError("no enhancement result")
    }

    @Test
    fun facesModeShowsOptionsFacesBeforeAfterAndApplySaves() {
        val activity = enhance("FACE")
        val viewModel = activity.viewModel
        val binding = activity.binding
        // FACE mode ends on step 4, with three images, three option labels and one extra face
        // crop.
        assertEquals(4, viewModel.step)
        assertTrue(binding.toggleButton.isEnabled)
        assertEquals(3, viewModel.images.size)
        assertSame(viewModel.images[0], binding.vSnapPad.afterImage)
        assertEquals(listOf("Option 1", "Option 2", "Option 3"), activity.optionViews.map { it.text.toString() })
        assertEquals(1, activity.faceController.additionalFaces.size)

        activity.optionViews[2].performClick()
        assertSame(viewModel.images[2], binding.vSnapPad.afterImage)
        // The selected option is drawn in the primary colour and the others in ink600.
        assertEquals(activity.getColor(R.color.primary), activity.optionViews[2].currentTextColor)
        assertEquals(activity.getColor(R.color.ink600), activity.optionViews[0].currentTextColor)

        // The face tile: the pad compares that face before and after.
        binding.rvFaces.getChildAt(1).performClick()
        assertSame(activity.faceController.additionalFaces[0], binding.vSnapPad.afterImage)
        // The before image is 20 px wide, the same width as the patch.
        assertEquals(20, binding.vSnapPad.beforeImage!!.width)

        binding.applyButton.performClick()
        // Polls up to 100 times for the saved dialog to be added. Returning ends the test as
        // passed.
        repeat(100) { idle(); if (activity.savedImageDialog?.isAdded == true) return }
        throw AssertionError("no saved-image popup")
    }

    @Test
    fun stepsMoveOnlyWhenIdleAndTheMaskDropsTheForce() {
        val activity = enhance("PHOTO")
        val viewModel = activity.viewModel
        // PHOTO mode stops at step 2, with the toggle disabled and no face crops.
        assertEquals(2, viewModel.step)
        assertFalse(activity.binding.toggleButton.isEnabled)
        assertTrue(activity.faceController.additionalFaces.isEmpty())

        // Starts a move to step 4 without force, which sets loading.
        FlowNavigator.navigate(viewModel, 4, false)
        assertTrue(viewModel.isLoading)
        // While it runs, a step is refused; mask bit 2 drops the force.
        assertFalse(viewModel.selectOption(1))
        // Calls the default-arguments bridge directly. The step is still 4 afterwards, so this
        // request does not replace the running one.
        FlowNavigator.`navigate$default`(viewModel, 2, true, 2)
        assertEquals(4, viewModel.step)
        awaitResult(activity)
        // Once the step-4 result is in, the toggle is enabled and one face crop exists.
        assertTrue(activity.binding.toggleButton.isEnabled)
        assertEquals(1, activity.faceController.additionalFaces.size)
        assertFalse(viewModel.selectOption(3))
    }

    @Test
    fun theTutorialsAndTheStepButtonActThroughTheirListeners() {
        val activity = enhance("PHOTO")
        val binding = activity.binding
        assertTrue(binding.tutorialSelectModel.isVisible)
        // The spotlight presses the step button (the whole photo again), then ends the tutorial.
        binding.vSpotlight.performClick()
        assertFalse(binding.tutorialSelectModel.isVisible)
        assertTrue(activity.viewModel.isLoading)
        awaitResult(activity)
        assertTrue(binding.tutorialBeforeAfter.isVisible)
        binding.tutorialBeforeAfter.performClick()
        assertFalse(binding.tutorialBeforeAfter.isVisible)

        // A new screen skips the select tutorial, so its dismissal is remembered.
        val again = screens.start(EnhanceImageActivity::class.java)
        assertFalse(again.binding.tutorialSelectModel.isVisible)
    }

    @Test
    fun gotItWithAResultShownBringsTheBeforeAfterTutorialOnce() {
        val binding = enhance("PHOTO").binding
        assertFalse(binding.tutorialBeforeAfter.isVisible)
        // Got it with a result shown hides the select tutorial and brings the before/after one.
        // Once that is dismissed, a second Got it leaves it hidden.
        binding.btnGotIt.performClick()
        assertFalse(binding.tutorialSelectModel.isVisible)
        assertTrue(binding.tutorialBeforeAfter.isVisible)
        binding.tutorialBeforeAfter.performClick()
        binding.btnGotIt.performClick()
        assertFalse(binding.tutorialBeforeAfter.isVisible)
    }

    @Test
    fun newImageResetsAndOpensThePickerThenRunsOnThePick() {
        val activity = enhance("PHOTO")
        // Option 1 is chosen first, so the one-option face state below has to hide a selected
        // option.
        activity.optionViews[1].performClick()
        // A result with one option hides the other two; the next result's three show again.
        activity.viewModel.faceStateFlow.value = EnhanceImageViewModel.FaceState(1, listOf())
        idle()
        assertFalse(activity.optionViews[1].isVisible)
        // New image clears the images and the current image, returns to step 1 and disables Apply.
        activity.binding.btnNewImage.performClick()
        idle()
        val viewModel = activity.viewModel
        assertTrue(viewModel.images.isEmpty())
        assertNull(viewModel.currentImage)
        assertEquals(1, viewModel.step)
        assertFalse(activity.binding.applyButton.isEnabled)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImagePickerActivity::class.java.name, picker.intent.component!!.className)
        assertEquals("ENHANCE", picker.intent.getStringExtra("FEATURE"))
        // The picker is asked to send its pick back as a result for the enhance feature.
        assertTrue(picker.intent.getBooleanExtra("SHOULD_SEND_RESULT", false))

        val next = photo("next.png")
        // The pick arrives as the result intent's data URI, and processing runs on it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(next))
        awaitResult(activity)
        assertEquals(next.toString(), viewModel.previewPath)
        assertEquals(3, viewModel.images.size)
        assertTrue(activity.optionViews.all { it.isVisible })
        assertTrue(activity.binding.applyButton.isEnabled)
    }

    @Test
    fun homeAnnouncesEnhanceOnceAndTryItOpensIt() {
        val home = screens.start(HomeActivity::class.java)
        // 200 ms of clock lets the announcement appear after start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val announcement = home.supportFragmentManager.fragments.filterIsInstance<EnhanceAnnouncementDialogFragment>().single()
        // vPrimary starts the next screen with FEATURE set to ENHANCE.
        announcement.getBinding().vPrimary.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals("ENHANCE", next.getStringExtra("FEATURE"))

        // A second home start shows no announcement.
        val again = screens.start(HomeActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(again.supportFragmentManager.fragments.none { it is EnhanceAnnouncementDialogFragment })
    }

    companion object {
        /**
         * JvmStatic makes these static for JUnit, so one backend serves the whole class.
         */
        @BeforeClass @JvmStatic
        fun start() = BackendServer.start()

        @AfterClass @JvmStatic
        fun stop() = BackendServer.stop()
    }
}
