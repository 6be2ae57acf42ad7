/*
 * Drives ImagePickerActivity under Robolectric against FakeMediaStore. Each test starts from three
 * seeded rows and opens the picker through picker(). It drains the main looper with idle() so
 * loads land, then reads what the screen shows from the Epoxy models behind the album list and the
 * gallery grid. The tests cover album grouping and order, where a picked image goes per feature,
 * the camera's output uri and the storage-permission path.
 */
package ixvelio.app.remove.screen.picker

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.remove.ui.EnhanceModeDialog
import com.airbnb.epoxy.EpoxyRecyclerView
import com.karumi.dexter.listener.PermissionDeniedResponse
import guide.AnimeGuidelineDialog
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import models.AlbumItemModel
import models.CameraModel
import models.ImageModel
import ixvelio.app.remove.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import picker.StoragePermissionListener

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    /**
     * A getter, so every use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Before
    fun mediaStore() {
        // A new provider per test, so _id restarts at 1: image(1) is Camera at 100, image(2) Trips
        // at 300, image(3) Camera at 200.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        // Two albums; the newest image is in Trips.
        listOf(Triple(7, "Camera", 100), Triple(9, "Trips", 300), Triple(7, "Camera", 200)).forEach { (bucket, name, date) ->
            app.contentResolver.insert(images, ContentValues().apply {
                put("bucket_id", bucket); put("bucket_display_name", name); put("date_added", date)
            })
        }
    }

    @get:Rule
    val screens = Screens()

    private fun picker(feature: String, sendResult: Boolean = false): ImagePickerActivity {
        // Granted first so the picker does not ask for it; storagePermissionAndAnimeGuideline
        // starts without it to see the request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", feature).putExtra("SHOULD_SEND_RESULT", sendResult)
        return screens.start(ImagePickerActivity::class.java, intent).also { idle() }
    }

    /**
     * Twenty rounds of draining the main looper with 10 ms sleeps give other threads about 200 ms
     * to post back; a slower load leaves the lists empty.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * A copy of the models the controller last built, so it holds rows scrolled off screen too.
     */
    private fun models(view: EpoxyRecyclerView) = (view.adapter as com.airbnb.epoxy.EpoxyControllerAdapter).copyOfModels

    /**
     * Keeps only content uris, so image models with any other scheme drop out and just
     * FakeMediaStore rows remain.
     */
    private fun galleryUris(activity: ImagePickerActivity) =
        models(activity.binding!!.rvGallery).filterIsInstance<ImageModel>().map { it.imageUri() }.filter { it.scheme == "content" }

    /**
     * Matches what FakeMediaStore.insert hands back for the row with this _id.
     */
    private fun image(id: Int) = Uri.withAppendedPath(images, id.toString())

    /** The gallery tile of the first model that matches, as the user taps it. */
    private fun tile(activity: ImagePickerActivity, match: (Any) -> Boolean): View {
        val grid = activity.binding!!.rvGallery
        // indexOfFirst gives -1 when nothing matches, and the holder lookup below then fails on
        // !!.
        val index = models(grid).indexOfFirst(match)
        // Scrolling and idling first lets the grid bind a holder for a model that sits off screen.
        grid.scrollToPosition(index)
        idle()
        return grid.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun albumsAndGalleryShowTheDeviceImagesNewestFirst() {
        val activity = picker("REMOVAL")
        val albums = models(activity.binding!!.rvAlbum).map { (it as AlbumItemModel).album() }
        // All photos leads, then albums follow by their newest image: Trips has 300, Camera only
        // 200.
        assertEquals(listOf("All photos", "Trips", "Camera"), albums.map { it.name })
        // Newest first by date_added: image 2 at 300, image 3 at 200, image 1 at 100.
        assertEquals(listOf(image(2), image(3), image(1)), galleryUris(activity))

        activity.binding!!.ivToggle.performClick()
        assertEquals(View.VISIBLE, activity.binding!!.layoutAlbum.visibility)
        activity.binding!!.ivToggle.performClick()
        assertEquals(View.GONE, activity.binding!!.layoutAlbum.visibility)
        activity.binding!!.layoutSelectedAlbum.performClick()
        assertEquals(View.VISIBLE, activity.binding!!.layoutAlbum.visibility)
        activity.onAlbumSelected(albums[2])
        idle()
        assertEquals(listOf(image(3), image(1)), galleryUris(activity))
        assertEquals("Camera", activity.binding!!.tvTitle.text)
        // The header above the grid shows the chosen album too: its title, and its id beside it.
        val grid = activity.binding!!.rvGallery
        val header = (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.findViewById<View>(R.id.tvSubtitle)?.isShown == true }
        assertEquals("Camera 7", "${header.findViewById<TextView>(R.id.tvTitle)!!.text} ${header.findViewById<TextView>(R.id.tvSubtitle)!!.text}")

        // Back, and the back button, close the album list first, then the picker.
        activity.setAlbumVisible(true)
        activity.binding!!.ibBack.performClick()
        assertEquals(View.GONE, activity.binding!!.layoutAlbum.visibility)
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun albumsOfOneNameAreRowsOfTheirOwnAndLoadingCellsHaveIdsOfTheirOwn() {
        // A second album named Camera, with bucket 8; at date 50 it becomes image(4).
        app.contentResolver.insert(images, ContentValues().apply { put("bucket_id", 8); put("bucket_display_name", "Camera"); put("date_added", 50) })
        val activity = picker("REMOVAL")
        val list = activity.binding!!.rvAlbum
        // Camera with bucket 7 has a newer image (200) than bucket 8's (50), so it lists first.
        assertEquals(listOf("All photos", "Trips", "Camera", "Camera"), models(list).map { (it as AlbumItemModel).album().name })
        assertEquals(4, models(list).map { it.id() }.distinct().size)
        activity.binding!!.ivToggle.performClick()
        idle()
        // Position 3 is the bucket-8 Camera row, so the grid shows only its one image.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertEquals(listOf(image(4)), galleryUris(activity))
        val controller = ImagePickerController("REMOVAL", activity, activity)
        // buildItemModel with a null item at positions 0 and 1 must give two different ids.
        assertNotEquals(controller.buildItemModel(0, null).id(), controller.buildItemModel(1, null).id())
    }

    @Test
    fun aPickedImageIsRoutedAsTheFeatureSays() {
        // Removal: the interstitial first, then the editor.
        val removal = picker("REMOVAL")
        tile(removal) { it is ImageModel && it.imageUri() == image(2) }.performClick()
        idle()
        // Dismissing the dialog that followed the tap lets the flow go on to the editor start
        // checked next.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertEquals(EditPhotoActivity::class.java.name, shadowOf(removal).nextStartedActivityForResult.intent.component!!.className)

        // Sent back as the result when the opener asks for it, with the sample flag.
        val sender = picker("RESTYLE", sendResult = true)
        // Called directly with true as the sample flag, which comes back as ARG_IS_SAMPLE_IMAGE.
        sender.onImagePicked(image(3), true)
        assertEquals(Activity.RESULT_OK, shadowOf(sender).resultCode)
        assertEquals(image(3), shadowOf(sender).resultIntent.data)
        assertTrue(shadowOf(sender).resultIntent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false))

        // Enhance asks for the mode first.
        val enhance = picker("ENHANCE")
        enhance.onImagePicked(image(1), false)
        enhance.supportFragmentManager.executePendingTransactions()
        val dialog = enhance.supportFragmentManager.findFragmentByTag("ENHANCE_MODE_SELECT_DIALOG_FRAGMENT")
        assertTrue(dialog is EnhanceModeDialog)
        // At the default screen (320x470 px) each of its views shows whole.
        idle()
        val root = dialog!!.requireView() as ViewGroup
        (0 until root.childCount).map { root.getChildAt(it) }.forEach { view ->
            val height = view.height
            // Re-measures each child at its laid-out width with no height limit; a laid-out height
            // below the asked height would mean clipping.
            view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            assertEquals(view.measuredHeight, height)
        }
    }

    @Test
    fun theCameraHandsBackItsFile() {
        // Makes ACTION_IMAGE_CAPTURE resolve; without it the package manager finds no app for that
        // intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Camera" }
        })
        val activity = picker("RESTYLE", sendResult = true)
        tile(activity) { it is CameraModel }.performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("ixvelio.app.remove.fileprovider", output.authority)
        // The camera returns no data, yet the result carries the output uri, so it comes from the
        // picker's own EXTRA_OUTPUT.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertEquals(output, shadowOf(activity).resultIntent.data)
    }

    @Test
    fun storagePermissionAndAnimeGuideline() {
        val intent = Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", "ANIME")
        val activity = screens.start(ImagePickerActivity::class.java, intent)
        idle()
        // Dexter starts its own activity to ask for the missing permission.
        assertEquals("com.karumi.dexter.DexterActivity", shadowOf(app).nextStartedActivity.component!!.className)
        // A denial that is not permanent (false) still shows the denied toast.
        StoragePermissionListener(activity).onPermissionDenied(PermissionDeniedResponse.from(Manifest.permission.WRITE_EXTERNAL_STORAGE, false))
        assertEquals(app.getString(R.string.image_picker_permission_denied), ShadowToast.getTextOfLatestToast())

        assertTrue(activity.supportFragmentManager.fragments.any { it is AnimeGuidelineDialog })
        // One start with the ANIME feature leaves the counter at 1, up from the default 0.
        assertEquals(1, app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", 0))
    }
}
