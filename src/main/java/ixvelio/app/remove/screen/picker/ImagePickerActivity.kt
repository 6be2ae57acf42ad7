/*
 * Lets the user pick a photo from device albums or the camera, then routes it according to the
 * "FEATURE" intent extra. onCreate builds the binding and the two Epoxy controllers, then
 * setupLoader collects the album list from PickerViewModel and pages in the first album's images.
 * A tap reaches onImagePicked, which may show an enhance-mode dialog or an interstitial ad before
 * returnImage either hands the URI back to the caller or passes it to the view model. The
 * finishAfterSaveExcept* callbacks open the matching follow-up screen through editLauncher. The
 * nullable binding and the two collector jobs are state shared across these methods.
 */
package ixvelio.app.remove.screen.picker

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.karumi.dexter.Dexter
import config.AdsConfigRepository
import databinding.ImagePickerBinding
import app.remove.ui.EnhanceModeDialog
import app.ui.events.MenuClickListener
import extensions.uriForFile
import guide.AnimeGuidelineDialog
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import media.Album
import app.viewmodel.viewModel
import picker.LoadStateCallback
import picker.NativeAdCallback
import picker.PickerViewModel
import picker.StoragePermissionListener
import results.ActivityResultHandler
import results.CameraResultHandler
import app.bridge.PickerResultHandler
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import timber.log.Timber
import util.runWithFragmentManager

/**
 * Acts as the listener for both controllers: image taps and camera requests come from
 * ImagePickerController, album choices from AlbumPickerController.
 */
class ImagePickerActivity : BaseActivity(),
    ImagePickerController.ImagePickerListener,
    AlbumPickerController.AlbumSelectionListener {

    override val viewModel : PickerViewModel by viewModel()

    /**
     * Set in onCreate and cleared in onDestroy, so the many binding!! accesses are only valid
     * between those two callbacks.
     */
    @JvmField
    var binding : ImagePickerBinding? = null

    // Controllers
    private lateinit var albumPickerController : AlbumPickerController
    private lateinit var imagePickerController : ImagePickerController

    // Job
    private var galleryJob : Job? = null
    /**
     * Each job holds one running collector; a new load cancels the previous job first so two
     * collectors never feed the same controller.
     */
    private var albumJob : Job? = null

    private var constraintSet : ConstraintSet? = null

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultHandler(this))

    /**
     * Lazy because the intent is not available while the activity is being constructed. "ENHANCE",
     * "REMOVAL" and "ANIME" get their own handling, a missing extra counts as "REMOVAL", and any
     * other value goes to the generic onImageSelected path.
     */
    private val imagePickerType : String by lazy {
        intent.getStringExtra("FEATURE")
            ?: "REMOVAL"
    }

    /**
     * One launcher serves the anime, editor, enhance and restyle screens, so all their results
     * reach the same PickerResultHandler.
     */
    private val editLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PickerResultHandler(this))
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 4))

    companion object {
        const val FLAG_NONE = 0
    }

    /**
     * Navigation is deferred until the activity is at least resumed, so a callback that arrives
     * while paused opens the result screen only after the user returns.
     */
    override fun onPickupImageAnimeDone() {
        dismissDialogs()
        lifecycleScope.launchWhenResumed {
            runWithFragmentManager(supportFragmentManager) {
                val intent = Intent(
                    this@ImagePickerActivity,
                    AnimeResultActivity::class.java,
                ).apply {
                    putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                }
                editLauncher.launch(intent)
            }
        }
    }


    /**
     * Unlike the enhance and restyle variants, this one does not call the super implementation
     * before launching the editor.
     */
    override fun finishAfterSaveExceptEdit() {
        dismissDialogs()
        val intent = Intent(this, EditPhotoActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        editLauncher.launch(intent)
    }

    override fun finishAfterSaveExceptEnhance() {
        super.finishAfterSaveExceptEnhance()
        dismissDialogs()
        val intent = Intent(this, EnhanceImageActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        editLauncher.launch(intent)
    }

    override fun finishAfterSaveExceptRestyle() {
        super.finishAfterSaveExceptRestyle()
        dismissDialogs()
        val intent = Intent(this, RestyleActivity::class.java).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }
        editLauncher.launch(intent)
    }


    /**
     * Removal has no follow-up screen here; it just runs the base class's finishAfterSave.
     */
    override fun finishAfterSaveExceptRemoval() {
        finishAfterSave()
    }

    /**
     * The URI and sample flag are stored before branching, because returnImage and the later
     * screen launches read isSampleImage rather than the argument.
     */
    override fun onImagePicked(
        uri : Uri,
        isSample : Boolean,
    ) {
        viewModel.imageUri = uri
        isSampleImage = isSample
        if (imagePickerType == "ENHANCE") {
            // runBlocking holds the main thread until the stored skip preference is read, so the
            // branch below sees the real value.
            val isSkipEnhanceMode = runBlocking { EnhanceModeDialog.isSkipped(this@ImagePickerActivity) }
            if (isSkipEnhanceMode) {
                returnImage(uri)
            } else {
                val bundle = Bundle().apply {
                    putParcelable("IMAGE_URI", uri)
                    putBoolean("IS_SAMPLE", isSample)
                }
                val enhanceModeDialog = EnhanceModeDialog()
                enhanceModeDialog.arguments = bundle
                enhanceModeDialog.show(
                    supportFragmentManager,
                    "ENHANCE_MODE_SELECT_DIALOG_FRAGMENT"
                )
            }
        } else if (imagePickerType == "REMOVAL") {
            val interstitialConfig = AdsConfigRepository.interstitialAdsConfig()
            // A missing interstitial config counts as disabled, so the image is returned straight
            // away.
            val shouldShowInterstitialAd = interstitialConfig?.showAdsAfterSelectImageForRemovingObjectEnabled ?: false
            if (shouldShowInterstitialAd) {
                AdsService.showInterstitialWithPosition(
                    this,
                    AdsService.AdsPosition.ON_REMOVE,
                ) {
                    // Runs from the ad's completion callback, so the image is only returned after
                    // the ad flow ends.
                    returnImage(uri)
                }
            } else {
                returnImage(uri)
            }
        } else {
            returnImage(uri)
        }
    }

    /**
     * Showing rotates the toggle from 0 to -180 degrees and hiding rotates it from -180 back to 0;
     * fillAfter keeps the final angle, so the arrow stays flipped while the panel is open.
     */
    fun setAlbumVisible(isVisible : Boolean) {
        binding!!.layoutAlbum.visibility = if (isVisible) View.VISIBLE else View.GONE
        val from = if (isVisible) 0f else -180f
        val to = if (isVisible) -180f else 0f
        val rotate = RotateAnimation(
            from,
            to,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 200
            fillAfter = true
        }
        binding!!.ivToggle.startAnimation(rotate)
    }

    /**
     * Nothing happens, with no message, if no app can handle the capture intent or the temp file
     * cannot be created.
     */
    override fun onCameraRequested() {
        AdsService.isLaunchingExternalActivity = true
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (captureIntent.resolveActivity(packageManager) != null) {
            val file = try {
                viewModel.createImageFile()
            } catch (ex : IOException) {
                Timber.tag("LogService").e(ex, "Unable to create camera temp file")
                null
            }

            file?.let {
                // The camera writes the full-size photo to this content URI; CameraResultHandler
                // then gets the result.
                val photoUri = uriForFile(this, it)
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                cameraLauncher.launch(captureIntent)
            }
        }
    }

    /**
     * When the caller set SHOULD_SEND_RESULT, the URI is returned as the result's data together
     * with the sample flag and the activity finishes. Otherwise the view model is told which
     * feature the image is for.
     */
    fun returnImage(uri : Uri) {
        if (intent.getBooleanExtra("SHOULD_SEND_RESULT", false)) {
            val resultIntent = Intent().apply {
                data = uri
                putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            }
            setResult(RESULT_OK, resultIntent)
            finish()
        } else {
            when (imagePickerType) {
                "ENHANCE" -> viewModel.onEnhanceImageSelected(uri)
                "ANIME" -> viewModel.onAnimeImageSelected(uri)
                "REMOVAL" -> viewModel.onRemovalImageSelected(uri)
                else -> viewModel.onImageSelected(uri)
            }
        }
    }

    /**
     * The collector is launched inside the repeatOnLifecycle block, so it is cancelled each time
     * the activity stops. On the next start the cancelled job fails the check below and a fresh
     * collector replaces it.
     */
    fun setupLoader() {
        if (albumJob?.isCancelled != true) albumJob?.cancel()

        lifecycleScope.launch {
            this@ImagePickerActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (albumJob != null && albumJob?.isCancelled != true) {
                    if (albumJob?.isCompleted != true) {
                        albumJob?.start()
                        return@repeatOnLifecycle
                    }
                }
                albumJob = launch {
                    // Every emission rebuilds the album list and reloads the first album. A new
                    // album list therefore resets the grid to that album even if the user had
                    // chosen another one.
                    viewModel.allAlbums.collect { albums ->
                        albumPickerController.setAlbums(albums)
                        albumPickerController.requestModelBuild()
                        // An empty album list leaves the grid untouched.
                        albums.firstOrNull()?.let {
                            startLoadImages(it)
                            imagePickerController.setAlbum(it)
                        }
                    }
                }
            }
        }
        // A cached native ad is shown at once and a new one is requested for later use. Without a
        // cached ad, the request carries a NativeAdCallback instead.
        val requestNativeAd = AdsConfigRepository.nativeAdsConfig()?.imagePickerEnabled ?: false
        if (requestNativeAd) {
            val nativeAd = AdsService.nativeAd
            if (nativeAd != null) {
                bindNativeAd(nativeAd)
                AdsService.loadNativeAd(AdsService.AdsPosition.IMAGE_PICKER, null)
            } else {
                AdsService.loadNativeAd(AdsService.AdsPosition.IMAGE_PICKER, NativeAdCallback(this))
            }
        }
    }

    /**
     * Does nothing once binding is null, for example when an ad callback arrives after onDestroy.
     * The asset views are registered on the NativeAdView before setNativeAd so the SDK can attach
     * them; a null icon clears the image.
     */
    fun bindNativeAd(nativeAd : NativeAd) {
        binding?.let {
            with(binding!!) {
                // Access native ad view components from the binding.
                val nativeAdView : NativeAdView = adView.nativeAdView

                nativeAdView.headlineView = adView.headlineText
                nativeAdView.bodyView = adView.bodyText
                nativeAdView.callToActionView = adView.actionButton
                nativeAdView.iconView = adView.iconImage

                val contentGroup : View = adView.contentGroup
                contentGroup.visibility = View.VISIBLE

                (nativeAdView.headlineView as TextView).text = nativeAd.headline
                (nativeAdView.bodyView as TextView).text = nativeAd.body
                (nativeAdView.callToActionView as Button).text = nativeAd.callToAction

                val icon = nativeAd.icon
                (nativeAdView.iconView as ImageView).setImageDrawable(icon?.drawable)

                nativeAdView.setNativeAd(nativeAd)
            }
        }
    }

    /**
     * Cancelling the previous job first means only the newest album's pages reach the controller.
     * The pager is requested again on every start, so paging restarts after the activity comes
     * back to the foreground.
     */
    private fun startLoadImages(album : Album) {
        if (galleryJob?.isCancelled != true) galleryJob?.cancel()
        // The job is the whole loader of this album, so cancelling it stops the album's restarts
        // too.
        galleryJob = lifecycleScope.launch {
            this@ImagePickerActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    val dataStream = viewModel.pager(album.id)

                    dataStream.collect { flow ->
                        imagePickerController.submitData(flow)
                    }
                }
            }
        }
    }

    /**
     * Back first closes an open album panel. Only when the panel is hidden does it log the event
     * and let the dispatcher close the screen.
     */
    override fun onBackPressed() {
        if (binding!!.layoutAlbum.visibility == View.VISIBLE) {
            setAlbumVisible(false)
        } else {
            val params = Bundle()
            Firebase.analytics.logEvent(
                "IMAGE_PICKER_CLICK_BACK",
                params,
            )
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Both controllers must exist before setupLoader runs, because its collector and the ad
     * binding use them and the binding right away.
     */
    override fun onCreate(savedInstance : Bundle?) {
        super.onCreate(savedInstance)
        binding = ImagePickerBinding.inflate(layoutInflater)
        val analyticBundle = Bundle()
        Firebase.analytics.logEvent(
            "IMAGE_PICKER_LAUNCH",
            analyticBundle,
        )
        setContentView(binding!!.root)
        constraintSet = ConstraintSet()
        constraintSet!!.clone(binding!!.root)
        imagePickerController = ImagePickerController(
            imagePickerType,
            applicationContext,
            this
        )
        albumPickerController = AlbumPickerController()
        albumPickerController.setListener(this)
        binding!!.rvGallery.setController(imagePickerController)
        binding!!.rvGallery.setItemSpacingRes(R.dimen.space_tiny)
        // Images are laid out in a grid of three columns.
        binding!!.rvGallery.layoutManager = GridLayoutManager(this, 3)
        binding!!.rvAlbum.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL,
            false
        )
        binding!!.rvAlbum.setController(albumPickerController)

        binding!!.layoutSelectedAlbum.setOnClickListener { setAlbumVisible(true) }
        binding!!.layoutAlbum.setOnClickListener { setAlbumVisible(false) }
        binding!!.ivToggle.setOnClickListener(MenuClickListener(this, 4))
        binding!!.ibBack.setOnClickListener { onBackPressed() }

        imagePickerController.addLoadStateListener(LoadStateCallback(this))

        val adContainer : View = binding!!.adView.nativeAdView
        // Same condition setupLoader uses to decide whether to request an ad, so the container is
        // hidden whenever no ad is requested.
        val shouldShowAd = (AdsConfigRepository.nativeAdsConfig()?.imagePickerEnabled ?: false)
        adContainer.visibility = if (shouldShowAd) View.VISIBLE else View.GONE

        setupLoader()
        // Loading starts before this check, so the permission result does not gate the first load.
        val isGranted = ContextCompat.checkSelfPermission(
            this,
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ) == PackageManager.PERMISSION_GRANTED

        if (!isGranted) {
            Dexter.withContext(this)
                .withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(StoragePermissionListener(this))
                .check()
        }
        if (imagePickerType == "ANIME") {
            val fm = supportFragmentManager
            val appContext = IxveLioApplication.instance
            val counter =
                appContext.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getInt("SHOW_ANIME_IMAGE_PICKER_GUIDELINE_COUNTER", 0)
            // The guideline dialog appears while the stored counter is 0 or 1; this method only
            // reads the counter and never increments it.
            if (counter < 2) {
                AnimeGuidelineDialog().show(fm, null)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding makes later bindNativeAd calls no-ops instead of touching views
        // that no longer exist.
        binding = null
    }

    /**
     * Closes the panel and shows the album's name, then restarts paging for that album only.
     */
    override fun onAlbumSelected(album : Album) {
        setAlbumVisible(false)
        imagePickerController.setAlbum(album)
        binding!!.tvTitle.text = album.name
        startLoadImages(album)
    }
}
