/*
 * Exercises the dialogs and flows that BaseActivity shares with its screens. These are the
 * saved-image popup and its tool list, the order of the services list, the rate popup, the share
 * prompts, and the free-save limit with its reward ad. They also include the loading, progress and
 * spinner dialogs, plus the error, confirm, announcement and saved-toast dialogs. Each test starts
 * real screens through the Screens rule and finds the dialog it just asked for in the fragment
 * manager. Native graphics mode lets a real bitmap be created and compressed, and the popup reads
 * its size back. The snap_edit preferences carry the save count and the sharing flag across
 * screens.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.remove.billing.BitmapHandler
import app.remove.result.SaveImageSuccessDialogFragment
import app.remove.models.ServiceItemModel
import app.remove.ui.CommonDialogFragment
import app.remove.ui.ConfirmDialogFragment
import app.remove.ui.EditFragment
import app.remove.ui.EnhanceAnnouncementDialogFragment
import app.remove.ui.PositionComparator
import app.remove.ui.ServiceClickListener as ServiceListener
import app.remove.ui.ServiceListModelBuilder
import com.airbnb.epoxy.EpoxyController
import app.remove.ui.ShareDialogFragment
import dialog.LoadingDialogFragment
import dialog.ProgressDialogFragment
import dialog.RewardAdDialogFragment
import dialog.SavedImageDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.Screens
import ixvelio.app.remove.data.SnapService
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import model.SavedImage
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import state.ErrorType
import state.LoadingState
import util.Share
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SharedFlowsTest {
    @get:Rule
    val screens = Screens()

    /**
     * Counts onRetry calls, so the reward-ad test can see which dialog paths ask the screen to
     * retry.
     */
    class RetryScreen : BaseActivity() {
        var retries = 0
        override fun onRetry() { retries++ }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * show() commits asynchronously, so pending transactions are flushed first; lastOrNull picks
     * the most recently added fragment of the type when an earlier one is still listed.
     */
    private inline fun <reified T> BaseActivity.shown(): T? {
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
    }

    /**
     * Writes a real 320 by 240 PNG so the popup can read the size from the file; the preview Uri
     * is a separate content Uri, and it is the one a tool click hands on.
     */
    private fun savedImage(context: Context): SavedImage {
        val file = File(context.cacheDir, "saved.png")
        file.outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return SavedImage(Uri.fromFile(file), Uri.parse("content://preview/1"))
    }

    @Test
    fun savedImagePopupContinuesWithAToolOrANewImage() {
        val editor = screens.start(EditPhotoActivity::class.java)
        val saved = savedImage(editor)
        editor.showSavedImageDialog(saved, "s1", "i1")
        val popup = editor.shown<SavedImageDialogFragment>()!!
        // Opened from the editor, the popup's own tool is REMOVE_OBJECTS, and its size line shows
        // the file's pixel size.
        assertEquals(SavedImageDialogFragment.Tool.REMOVE_OBJECTS, popup.tool)
        assertEquals("320 × 240 px", popup.requireView().requireViewById<TextView>(R.id.tvSize).text)
        // The services list: the other tools, in order, each opening its tool with the saved image.
        idle()
        // The RecyclerView's children are laid out only after the idle above; each child is a
        // TextView holding a tool's label.
        val tools = popup.requireView().requireViewById<RecyclerView>(R.id.layoutTools)
        assertEquals(listOf("Enhance", "Anime", "Restyle"), (0 until tools.childCount).map { (tools.getChildAt(it) as TextView).text })

        // Clicking Enhance puts the preview Uri, not the file Uri, into the shared BitmapHandler.
        // It then starts EnhanceImageActivity and finishes the editor with extra_close set true in
        // its result intent.
        tools.getChildAt(0).performClick()
        idle()
        assertEquals(saved.previewUri, GlobalContext.get().get<BitmapHandler>().imageUri)
        assertEquals(EnhanceImageActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        assertTrue(editor.isFinishing)
        assertTrue(shadowOf(editor).resultIntent.getBooleanExtra("extra_close", false))

        val other = screens.start(EditPhotoActivity::class.java)
        // With null ids the popup still has a new-image button. It starts an activity for result
        // with FEATURE set to REMOVAL and finishes the editor.
        other.showSavedImageDialog(saved, null, null)
        other.shown<SavedImageDialogFragment>()!!.requireView().requireViewById<View>(R.id.btnNewImage).performClick()
        assertEquals("REMOVAL", shadowOf(other).nextStartedActivityForResult.intent.getStringExtra("FEATURE"))
        assertTrue(other.isFinishing)
    }

    @Test
    fun servicesAreOrderedByPositionAndALoneServiceTakesTheRow() {
        // Renders the services through ServiceListModelBuilder in a throwaway EpoxyController
        // after sorting them with PositionComparator. requestModelBuild posts the build, so idle
        // must run before the adapter's models are read.
        fun build(services: List<SnapService>) = object : EpoxyController() {
            override fun buildModels() {
                ServiceListModelBuilder(services.sortedWith(PositionComparator()), ServiceListener {}).invoke(this)
            }
        }.run { requestModelBuild(); idle(); adapter.copyOfModels.map { it as ServiceItemModel } }
        val models = build(listOf(SnapService("RESTYLE", 3), SnapService("ANIME", 2), SnapService("ENHANCE", null)))
        // A service with no position comes first.
        assertEquals(listOf("ENHANCE", "ANIME", "RESTYLE"), models.map { it.service.service })
        // Positions 3, 2 and null give ENHANCE, ANIME, RESTYLE in ascending order after the null
        // one. With three services each model spans 1, and a lone service spans 2, the whole row.
        assertEquals(listOf(1, 1, 1), models.map { it.spanSize })
        assertEquals(2, build(listOf(SnapService("ANIME", 2))).single().spanSize)
    }

    @Test
    fun theRateAppPopupShowsOnceAfterASaveWithItsPagesLaterAndClose() {
        val editor = screens.start(EditPhotoActivity::class.java)
        val saved = savedImage(editor)
        editor.showSavedImageDialog(saved, "s", "i")
        // The same showSavedImageDialog call also puts up EditFragment. Its current page is the
        // tag of the one visible child of layoutPages.
        val rate = editor.shown<EditFragment>()!!
        fun page(popup: EditFragment) = popup.requireView().requireViewById<ViewGroup>(R.id.layoutPages).children.single { it.isVisible }.tag
        assertEquals("0", page(rate))
        // Dislike moves from page "0" to page "3", and Later then dismisses the popup.
        rate.requireView().requireViewById<View>(R.id.btnDislike).performClick()
        assertEquals("3", page(rate))
        rate.requireView().requireViewById<View>(R.id.btnLater).performClick()
        idle()
        assertFalse(rate.isAdded)

        // A second save on the same screen brings no rate popup, since it shows once.
        editor.showSavedImageDialog(saved, "s", "i")
        assertTrue(editor.supportFragmentManager.fragments.none { it is EditFragment && it.isAdded })

        // The like path is reached by showing the popup directly: Like leads to page "1" and Close
        // dismisses it.
        val again = EditFragment().apply { show(editor.supportFragmentManager, null) }
        editor.supportFragmentManager.executePendingTransactions()
        again.requireView().requireViewById<View>(R.id.btnLike).performClick()
        assertEquals("1", page(again))
        again.requireView().requireViewById<View>(R.id.btnClose).performClick()
        idle()
        assertFalse(again.isAdded)
    }

    @Test
    fun sharingAndTheShareTheAppPromptShownOnce() {
        // Share.shown is process-wide, so it is reset to keep an earlier test from having used up
        // the one-time prompt.
        Share.shown = false
        val editor = screens.start(EditPhotoActivity::class.java)
        val saved = savedImage(editor)
        editor.showSavedImageDialog(saved, "s", "i")
        val popup = editor.shown<SavedImageDialogFragment>()!!
        // Sharing the image starts a chooser; the wrapped ACTION_SEND intent is read back from
        // EXTRA_INTENT.
        popup.requireView().requireViewById<View>(R.id.btnShare).performClick()
        val chooser = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        // Closing the popup brings up ShareDialogFragment with its exit button hidden.
        popup.requireView().requireViewById<View>(R.id.btnClose).performClick()
        val share = editor.shown<ShareDialogFragment>()!!
        assertEquals(View.GONE, share.getBinding().btnExit.visibility)
        // Sharing the app sends text that holds an https link, and it stores submitted_sharing as
        // true in snap_edit.
        share.getBinding().btnShare.performClick()
        val text = shadowOf(editor).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://"))
        assertTrue(editor.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("submitted_sharing", false))

        // Once shown, and once sharing is stored, closing a popup asks no more.
        Share.shown = false
        editor.showSavedImageDialog(saved, "s", "i")
        editor.shown<SavedImageDialogFragment>()!!.requireView().requireViewById<View>(R.id.btnClose).performClick()
        idle()
        // Only an added ShareDialogFragment counts, so a dismissed one still in the list does not
        // fail the check.
        assertNull(editor.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().firstOrNull { it.isAdded })
    }

    @Test
    fun theFreeSaveLimitOffersARewardAd() {
        // The first screen only supplies the preferences; the count is stored before the second
        // screen starts.
        val prefs = screens.start(RetryScreen::class.java).getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        prefs.edit().putInt("SAVED_IMAGE_COUNT", 4).commit()
        val screen = screens.start(RetryScreen::class.java)
        // A count of 4 is under the limit and 5 reaches it; with isSampleImage set, the limit
        // never applies.
        assertFalse(screen.isDownloadLimitReached())
        prefs.edit().putInt("SAVED_IMAGE_COUNT", 5).commit()
        assertTrue(screen.isDownloadLimitReached())
        screen.isSampleImage = true
        assertFalse(screen.isDownloadLimitReached())
        screen.isSampleImage = false

        screen.showRewardAdIfNeeded()
        idle()
        screen.showRewardAdDialog()
        // The primary button shows the ad; once it is dismissed, the count drops from 5 to 4 and
        // onRetry runs once.
        screen.shown<RewardAdDialogFragment>()!!.requireView().requireViewById<View>(R.id.vPrimary).performClick()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.dismiss()
        idle()
        assertEquals(4, prefs.getInt("SAVED_IMAGE_COUNT", 0))
        assertEquals(1, screen.retries)

        screen.showRewardAdDialog()
        // The secondary button calls onRetry without showing an ad, raising the count to 2.
        screen.shown<RewardAdDialogFragment>()!!.requireView().requireViewById<View>(R.id.vSecondary).performClick()
        assertEquals(2, screen.retries)
    }

    @Test
    fun loadingProgressAndSpinner() {
        val screen = screens.start(EditPhotoActivity::class.java)
        screen.showLoadingDialog("Saving")
        val loading = screen.shown<LoadingDialogFragment>()!!
        assertEquals("Saving", loading.requireView().requireViewById<TextView>(R.id.tvTitle).text)
        // The progress dialog replaces the loading one, which is no longer added; type 2 shows the
        // content group, while the spinner, type 1, hides it.
        screen.showProgressDialog()
        assertEquals(2, screen.shown<ProgressDialogFragment>()!!.type)
        assertFalse(loading.isAdded)
        assertEquals(View.VISIBLE, screen.shown<ProgressDialogFragment>()!!.requireView().requireViewById<View>(R.id.contentGroup).visibility)
        screen.showSpinnerDialog()
        val spinner = screen.shown<ProgressDialogFragment>()!!
        assertEquals(1, spinner.type)
        assertEquals(View.GONE, spinner.requireView().requireViewById<View>(R.id.contentGroup).visibility)
        // dismissDialogs removes the spinner and sets the view model's loading state to Hidden.
        screen.dismissDialogs()
        idle()
        assertFalse(spinner.isAdded)
        assertEquals(LoadingState.Hidden, screen.viewModel.loading.value)
    }

    @Test
    fun errorConfirmAnnouncementAndSavedToast() {
        val screen = screens.start(EditPhotoActivity::class.java)
        var retried = 0
        // A NETWORK error offers Retry and OK: Retry runs the callback once, and OK dismisses the
        // dialog.
        screen.showErrorDialog(ErrorType.NETWORK) { retried++ }
        val network = screen.shown<CommonDialogFragment>()!!
        assertEquals("No connection", network.getBinding().tvTitle.text)
        assertEquals(listOf("Retry", "OK"), listOf(network.getBinding().vPrimary.text, network.getBinding().vSecondary.text))
        network.getBinding().vPrimary.performClick()
        assertEquals(1, retried)
        network.getBinding().vSecondary.performClick()
        idle()
        assertFalse(network.isAdded)

        // SERVER_OUTAGE hides the secondary button and shows an icon; its primary button finishes
        // the screen, so the later checks use another screen.
        screen.showErrorDialog(ErrorType.SERVER_OUTAGE)
        val outage = screen.shown<CommonDialogFragment>()!!
        assertEquals(View.GONE, outage.getBinding().vSecondary.visibility)
        assertEquals(View.VISIBLE, outage.getBinding().ivIcon.visibility)
        outage.getBinding().vPrimary.performClick()
        assertTrue(screen.isFinishing)

        val other = screens.start(EditPhotoActivity::class.java)
        var confirmed = false
        // Confirming runs onConfirm and dismisses the dialog; the idle applies the dismissal
        // before the checks.
        other.showConfirmDialog(title = "Discard?", content = "Changes are lost", onConfirm = { confirmed = true })
        val confirm = other.shown<ConfirmDialogFragment>()!!
        assertEquals("Cancel", confirm.getBinding().tvCancel.text)
        confirm.getBinding().vConfirm.performClick()
        idle()
        assertTrue(confirmed)
        assertFalse(confirm.isAdded)

        var tried = 0
        // The primary button calls cancelCallback and dismisses; the second flush applies that
        // dismissal before isAdded is read.
        val announcement = EnhanceAnnouncementDialogFragment().apply { cancelCallback = { tried++ } }
        announcement.show(other.supportFragmentManager, null)
        other.supportFragmentManager.executePendingTransactions()
        announcement.getBinding().vPrimary.performClick()
        other.supportFragmentManager.executePendingTransactions()
        assertEquals(1, tried)
        assertFalse(announcement.isAdded)

        SaveImageSuccessDialogFragment.showWithTitle(other.supportFragmentManager, "Saved!")
        val toast = other.shown<SaveImageSuccessDialogFragment>()!!
        assertEquals("Saved!", toast.requireView().requireViewById<TextView>(R.id.vContent).text)
        // launchWhenStarted waits on the coroutines' own clock, not the looper's.
        idle()
        // Waits 3.2 s of real time for the toast's delay; the idles around it run the resumed
        // coroutine and the removal it posts.
        Thread.sleep(3200)
        idle()
        other.supportFragmentManager.executePendingTransactions()
        assertFalse(toast.isAdded)
    }
}
