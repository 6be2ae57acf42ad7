/*
 * Provides the base Activity for the app's editing screens: one Save path, the update and error
 * popups, reward-ad gating, image pickers and the dialogs a screen shows. onCreate starts flows
 * tied to the lifecycle for UI events, the session, loading state and errors, then picks one
 * startup branch. Saving goes from saveImage to writeToGallery, then the save counters, then
 * showSavedImageDialog. Choices in that popup set finishOnSave, which onUiEvent and the
 * finishAfterSave* methods read to decide whether this screen closes. Most shown dialogs go into
 * one tracked list, so showing a loading or progress dialog first dismisses whatever is already in
 * that list.
 */
package app.base

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.remove.billing.UserState
import app.state.AppState
import callback.ImagePickerResultCallback
import callback.RestyleResultCallback
import app.bridge.ResultCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import config.RemoteConfig
import app.remove.ui.CommonDialogFragment
import app.remove.ui.ConfirmDialogFragment
import app.remove.ui.DialogAction
import dialog.LoadingDialogFragment
import dialog.ProgressDialogFragment
import dialog.RewardAdDialogFragment
import dialog.SavedImageDialogFragment
import dialog.SavedImageDialogFragment.Tool
import app.remove.ui.ShareDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.ProcessResult
import java.io.File
import model.SavedImage
import app.viewmodel.getViewModel
import result.RemoveResultCallback
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.repository.AdsService.AdsPosition
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.editor.EditPhotoActivity
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import state.ErrorType
import state.LoadingState
import state.UiEvent
import util.AppHelper
import util.Share

open class BaseActivity: AppCompatActivity() {
    /**
     * Created on first access and open, so a subclass can supply its own view model. Every
     * collector and tool action in this class goes through whichever instance this resolves to.
     */
    open val viewModel by lazy { getViewModel<BitmapCallBase>() }
    /**
     * Holds the dialogs that dismissDialogs closes. It can hold the saved-image popup, the confirm
     * dialog and the loading or progress dialogs. Entries are nullable because the nullable fields
     * are added directly.
     */
    private val dialogs = mutableListOf<DialogFragment?>()
    var loadingDialog: DialogFragment? = null
    var savedImageDialog: SavedImageDialogFragment? = null
    var progressDialog: ProgressDialogFragment? = null
    var confirmDialog: ConfirmDialogFragment? = null
    /**
     * Read from the launching intent in onCreate and passed on to the next tool screen. It also
     * exempts the screen from the free-save limit.
     */
    var isSampleImage = false
    /**
     * All four launchers are registered as field initializers, during construction. This meets the
     * rule that registerForActivityResult must be called before the activity is started.
     */
    private val removePicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), RemoveResultCallback(this, 3)
    )
    private val enhancePicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResultCallback(this)
    )
    private val restylePicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), RestyleResultCallback(this, 2)
    )
    private val imagePicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ImagePickerResultCallback(this, 2)
    )
    /**
     * Set when the user leaves the saved-image popup for another tool or a new image. onUiEvent
     * and the finishAfterSave* methods act only while it is true. It is reset each time the popup
     * opens.
     */
    var finishOnSave = false

    open fun onReady() {}

    open fun onDelayedInit() {}

    /**
     * Open so a screen can replace how loading is shown. Collection stops below STARTED and starts
     * again on return. LoadingState values other than Hidden and Showing are ignored.
     */
    open fun observeLoadingState() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collect { state ->
                        when (state) {
                            LoadingState.Hidden -> dismissLoadingDialog()
                            is LoadingState.Showing -> showLoadingDialog(getString(state.messageRes))
                            else -> {}
                        }

                    }
                }
            }

        }
    }


    open fun onUiEvent(event: UiEvent) {
        // A tool started on the current image moves the screen on to that tool; one chosen in the
        // saved-image popup opens on the saved image first.
        if (event is UiEvent.OpenTool && finishOnSave) openTool(event.tool)
        // With finishOnSave false, each branch below returns at once. Example: on
        // EnhanceImageActivity the user picks REMOVE_OBJECTS in the popup, so openTool starts
        // EditPhotoActivity and finishAfterSaveExceptEdit closes this screen with the close
        // result. Picking the current screen's own tool opens a new copy and keeps this one.
        if (event is UiEvent.OpenTool) when (event.tool) {
            Tool.REMOVE_OBJECTS -> finishAfterSaveExceptEdit()
            Tool.ENHANCE -> finishAfterSaveExceptEnhance()
            Tool.ANIME -> onPickupImageAnimeDone()
            Tool.RESTYLE -> finishAfterSaveExceptRestyle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving RESUMED cancels this block. A later resume waits for a pending event again.
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // This runs each time the activity reaches RESUMED and waits for the next pending
                // event. onEventDelivered is only called after onUiEvent returns.
                AppState.uiEventDeliveryGate.drainPendingEvent()?.let { pendingEvent ->
                    onUiEvent(pendingEvent)
                    AppState.uiEventDeliveryGate.onEventDelivered()
                }
            }
        }
        // onReady runs for every initialized session value collected. Collection restarts each
        // time the screen returns to STARTED, so onReady can run more than once per screen.
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppState.session.collect {
                    if (it.isSessionInitialized) {
                        onReady()
                    }
                }
            }
        }
        observeLoadingState()
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted error opens its own dialog. For types whose primary button calls
                // onPrimary, the Retry button dismisses the dialog and asks the view model to
                // retry.
                viewModel.errors.collect { type ->
                    showErrorDialog(type) { dialog ->
                        dialog?.dismiss()
                        viewModel.retryProcess()
                    }
                }
            }
        }
        isSampleImage = intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false) ?: false
        val versionConfig = RemoteConfig.versionConfig
        // Only one branch runs. onDelayedInit is scheduled only when neither update popup is
        // shown. The force branch applies on any screen, the optional-update branch only on
        // HomeActivity.
        when {
            versionConfig != null && RemoteConfig.versionConfig?.isForceUpdate == true -> {
                val title = versionConfig.title
                    ?: getString(R.string.popup_force_update_title)
                val message = versionConfig.message
                    ?: getString(R.string.popup_force_update_body)
                val url = versionConfig.url
                // Both update branches set this flag before showing their popup.
                AdsService.updatePromptShown = true
                CommonDialogFragment().apply {
                    this.title = title
                    this.content = message
                    // The popup cannot be cancelled and has no second button, so its only action
                    // is the store action built from the configured url.
                    this.primaryAction = ForceUpdateAction(this@BaseActivity, url)
                    this.secondaryAction = null
                    isCancelable = false
                    iconRes = null
                    gravity = Gravity.START
                    dismissCallback = null
                }.show(supportFragmentManager, null)
            }

            versionConfig != null && RemoteConfig.versionConfig?.isNewUpdate == true && this is HomeActivity -> {
                AdsService.updatePromptShown = true
                var titleText = versionConfig.title
                var messageText: CharSequence? = versionConfig.message
                val url = versionConfig.url
                if (titleText == null) {
                    titleText = getString(R.string.popup_update_available_title)
                }
                // With no configured message, the body is built from an HTML string resource that
                // has the latest version filled in. It falls back to an empty argument when the
                // setting is absent.
                if (messageText == null) {
                    messageText = Html.fromHtml(
                        getString(
                            R.string.popup_update_available_body,
                            RemoteConfig.settings().latestAppVersion ?: ""
                        ),
                        Html.FROM_HTML_MODE_COMPACT
                    )
                }
                CommonDialogFragment().apply {
                    this.title = titleText
                    this.content = messageText
                    this.primaryAction = OpenStoreAction(this@BaseActivity, url)
                    this.secondaryAction = LaterAction(this@BaseActivity)
                    isCancelable = true
                    iconRes = null
                    gravity = Gravity.START
                    dismissCallback = DismissAction(this@BaseActivity)
                }.show(supportFragmentManager, null)
            }

            else -> {
                // Runs on lifecycle.coroutineScope, so destroying the activity cancels the 200 ms
                // delay and onDelayedInit with it.
                lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    delay(200)
                    onDelayedInit()
                }
            }
        }
        // Runs on every onCreate, whichever branch was taken above.
        showRewardAdIfNeeded()
    }

    /**
     * This only loads the reward ad so it is ready. showRewardAdDialog is what shows it. Users who
     * removed ads never load it.
     */
    fun showRewardAdIfNeeded() {
        if (AdsService.hasRemovedAds) return
        if (isDownloadLimitReached()) {
            AdsService.loadAd(AdsPosition.MAX_FREE_REWARD_ADS)
        }
    }

    open fun onRetry() {}

    /**
     * Example: with maxFreeDownloadCount 5 and SAVED_IMAGE_COUNT 5, it returns true unless the
     * user is premium or this is a sample image. A null setting becomes Int.MAX_VALUE, so the
     * limit is in effect never reached.
     */
    fun isDownloadLimitReached(): Boolean {
        val savedCount = IxveLioApplication.instance
            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getInt("SAVED_IMAGE_COUNT", 0)
        val maxFreeDownloadCount = RemoteConfig.settings().maxFreeDownloadCount
        val count = maxFreeDownloadCount ?: Int.MAX_VALUE
        // The premium check blocks, so it only runs once the limit is reached
        return savedCount >= count && (!runBlocking { UserState.isPremium() == true } && !isSampleImage)
    }

    /**
     * Watching calls AdsService.showAd with this screen's reward, error and close listeners.
     * Dismissing the offer calls onRetry, which lets the screen save again without the offer.
     */
    fun showRewardAdDialog() {
        RewardAdDialogFragment().apply {
            onWatchAd = {
                AdsService.showAd(
                    this@BaseActivity,
                    AdsPosition.MAX_FREE_REWARD_ADS,
                    RewardAdRewardedListener(this@BaseActivity),
                    RewardAdErrorListener(this@BaseActivity),
                    RewardAdClosedListener,
                    false
                )
            }
            onDismiss = {
                onRetry()
            }
            show(supportFragmentManager, null)
        }
    }

    fun showSavedImageDialog(savedImage: SavedImage?, sessionId: String?, imageId: String?) {
        // The popup is skipped entirely when the screen is below STARTED. In that case the seen
        // mark and the launch event are not recorded either.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        AppHelper.markSeen(this)
        Firebase.analytics.logEvent(
            "POPUP_SAVED_IMAGE_LAUNCH",
            Bundle().apply {
                putString("session_id", sessionId ?: "")
                putString("image_id", imageId ?: "")
            }
        )
        finishOnSave = false
        SavedImageDialogFragment().apply {
            // The size comes from a bounds-only decode, which fills outWidth and outHeight without
            // allocating pixels. If the stream cannot be opened the size is null, and with no
            // saved image both fields are null.
            imageUri = savedImage?.uri
            imageSize = savedImage?.uri
                ?.let {
                    val optionsJustBounds = BitmapFactory.Options()
                    optionsJustBounds.inJustDecodeBounds = true
                    val inputStream = IxveLioApplication.instance.contentResolver.openInputStream(it)
                        ?: return@let null
                    inputStream.use { stream -> BitmapFactory.decodeStream(stream, null, optionsJustBounds) }
                    val imageHeight = optionsJustBounds.outHeight
                    val imageWidth = optionsJustBounds.outWidth
                    Pair(imageWidth, imageHeight)
                }
            // The popup's current tool follows the screen's class. Any screen that is not one of
            // the three named classes is treated as RESTYLE.
            tool = if (this@BaseActivity is EditPhotoActivity)
                Tool.REMOVE_OBJECTS
            else if (this@BaseActivity is EnhanceImageActivity)
                Tool.ENHANCE
            else if (this@BaseActivity is AnimeResultActivity)
                Tool.ANIME
            else Tool.RESTYLE
        }.also {
            savedImageDialog = it
            it.show(supportFragmentManager, "")
            it.onToolClick = onToolClick@{ tool ->
                val previewUri = savedImage?.previewUri ?: return@onToolClick
                // Set before the view model call, so an OpenTool event raised by that tool is
                // handled with finishOnSave true.
                finishOnSave = true
                when (tool) {
                    Tool.REMOVE_OBJECTS -> {
                        Firebase.analytics.logEvent(
                            "POPUP_SAVED_IMAGE_CLICK_REMOVE_OBJECT",
                            Bundle()
                        )
                        viewModel.removeObjects(
                            previewUri
                        )
                    }

                    Tool.ENHANCE -> {
                        Firebase.analytics.logEvent(
                            "POPUP_SAVED_IMAGE_CLICK_ENHANCE_IMAGE",
                            Bundle()
                        )
                        viewModel.enhance(
                            previewUri
                        )
                    }

                    Tool.ANIME -> viewModel.anime(previewUri)
                    Tool.RESTYLE -> viewModel.restyle(previewUri)
                }
            }
            // Inside also, this still means the activity, so the type checks choose the picker.
            // Any screen other than the edit or enhance screens launches the restyle picker. The
            // screen then sets the close result and finishes right after launching.
            it.onNewImage = onNewImage@{
                Firebase.analytics.logEvent(
                    "POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE",
                    Bundle().apply {
                        putString("session_id", sessionId ?: "")
                        putString("image_id", imageId ?: "")
                    }
                )
                finishOnSave = true
                if (this is EditPhotoActivity) {
                    launchRemovePicker()
                } else if (this is EnhanceImageActivity) {
                    launchEnhancePicker()
                } else {
                    launchRestylePicker()
                }
                setCloseResult()
                finish()
            }
            it.onShare = onShare@{
                Firebase.analytics.logEvent(
                    "POPUP_SAVED_IMAGE_CLICK_SHARE",
                    Bundle().apply {
                        putString("session_id", sessionId ?: "")
                        putString("image_id", imageId ?: "")
                    }
                )
                // Shares the gallery uri through the system chooser. With no saved image nothing
                // is sent.
                savedImage?.uri?.also { uri ->
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, uri)
                        type = "image/*"
                    }.also { intent ->
                        startActivity(Intent.createChooser(intent, null))
                    }
                }
            }
            it.onGoHome = onGoHome@{
                Firebase.analytics.logEvent(
                    "POPUP_SAVED_IMAGE_CLICK_GO_HOME",
                    Bundle().apply {
                        putString("session_id", sessionId ?: "")
                        putString("image_id", imageId ?: "")
                    }
                )
                setCloseResult()
                finish()
            }
            // Closing after a tool or new-image choice skips the share prompt. Otherwise the share
            // dialog appears only if sharing was never submitted and it has not yet been shown,
            // since Share.shown is set when it opens.
            it.onClose = onClose@{
                Firebase.analytics.logEvent(
                    "POPUP_SAVED_IMAGE_CLICK_CLOSE",
                    Bundle().apply {
                        putString("session_id", sessionId ?: "")
                        putString("image_id", imageId ?: "")
                    }
                )
                if (finishOnSave) return@onClose
                val hasSubmittedSharing = IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getBoolean("submitted_sharing", false)
                if (!hasSubmittedSharing && !Share.shown) {
                    ShareDialogFragment().apply {
                        dismissCallback = ShareDialogDismissCallback
                        show(supportFragmentManager, "")
                        Share.shown = true
                    }
                }
            }
        }.also {
            // Runs after the popup is shown and savedImageDialog is assigned, so the list gets the
            // new popup.
            dialogs.add(savedImageDialog)
        }
    }

    /**
     * Both helpers pass isSampleImage on, so the next screen keeps the sample exemption from the
     * save limit.
     */
    fun openPhotoEditor() {
        Intent(
            this,
            EditPhotoActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }.also {
            startActivity(it)
        }
    }

    fun openImageEnhancer() {
        Intent(
            this,
            EnhanceImageActivity::class.java
        ).apply {
            putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
        }.also {
            startActivity(it)
        }
    }

    /**
     * Anime and restyle screens are started directly here. Remove and enhance go through the
     * helpers above, which set the same extra.
     */
    fun openTool(tool: Tool) = when (tool) {
        Tool.REMOVE_OBJECTS -> openPhotoEditor()
        Tool.ENHANCE -> openImageEnhancer()
        Tool.ANIME -> startActivity(Intent(this, AnimeResultActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage))
        Tool.RESTYLE -> startActivity(Intent(this, RestyleActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage))
    }

    /**
     * The one Save of every screen. Past the free-save limit it offers the reward ad (the screen's
     * onRetry saves again with [offerReward] off, so a declined offer saves nothing and is not
     * offered again); otherwise it writes the picture into MediaStore and a preview file the
     * next tool starts from, counts the save (SAVED_IMAGE_COUNT and the tool's own count) and
     * shows the saved-image popup.
     */
    fun saveImage(bitmap: Bitmap, result: ProcessResult?, offerReward: Boolean = true) {
        // Both branches return Unit. With offerReward false, a save past the limit does nothing.
        if (isDownloadLimitReached()) return if (offerReward) showRewardAdDialog() else Unit
        lifecycleScope.launch {
            // Encoding and MediaStore writes run on the IO dispatcher. Any failure, including the
            // error() calls in writeToGallery, opens the API error dialog, and its Retry button
            // hands back to onRetry.
            val saved = runCatching { withContext(Dispatchers.IO) { writeToGallery(bitmap) } }.getOrElse {
                return@launch showErrorDialog(ErrorType.API) { dialog -> dialog?.dismiss(); onRetry() }
            }
            // The per-tool counter key follows the screen class, defaulting to the restyle counter
            // like the popup's tool choice.
            val toolCount = when (this@BaseActivity) {
                is EditPhotoActivity -> "SAVED_REMOVE_IMAGE_COUNT"
                is EnhanceImageActivity -> "SAVED_ENHANCE_IMAGE_COUNT"
                is AnimeResultActivity -> "SAVED_ANIME_IMAGE_COUNT"
                else -> "SAVED_RESTYLE_IMAGE_COUNT"
            }
            val prefs = getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            // Both counters are read and then incremented in one editor. The total feeds
            // isDownloadLimitReached on the next save.
            prefs.edit()
                .putInt("SAVED_IMAGE_COUNT", prefs.getInt("SAVED_IMAGE_COUNT", 0) + 1)
                .putInt(toolCount, prefs.getInt(toolCount, 0) + 1)
                .apply()
            // The save that reaches the free limit loads the reward ad, as a screen opened past it does.
            showRewardAdIfNeeded()
            showSavedImageDialog(saved, result?.sessionId, result?.imageId)
        }
    }

    private fun writeToGallery(bitmap: Bitmap): SavedImage {
        // The name joins the app name with the current time in milliseconds. The same name is used
        // for the gallery entry and the preview file.
        val name = "${getString(R.string.app_name)}_${System.currentTimeMillis()}.png"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        // A null insert or output stream throws, so saveImage's runCatching handles it as a failed
        // save.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: error("MediaStore refused $name")
        (contentResolver.openOutputStream(uri) ?: error("cannot write $uri")).use {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Creates filesDir/saved when missing. The preview is a second full PNG that tool actions
        // use as their input.
        val preview = File(filesDir, "saved/$name").apply { parentFile?.mkdirs() }
        preview.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return SavedImage(uri, Uri.fromFile(preview))
    }

    /**
     * Each picker sends the same ImagePickerActivity a FEATURE string and, except for anime, a
     * SHOULD_SEND_RESULT flag. Results go to that launcher's callback.
     */
    fun launchEnhancePicker(shouldSendResult: Boolean = false) {
        enhancePicker.launch(
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", "ENHANCE")
                putExtra("SHOULD_SEND_RESULT", shouldSendResult)
            }
        )
    }

    fun launchRemovePicker(shouldSendResult: Boolean = false) {
        removePicker.launch(
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", "REMOVAL")
                putExtra("SHOULD_SEND_RESULT", shouldSendResult)
            }
        )
    }

    fun launchRestylePicker(shouldSendResult: Boolean = false) {
        restylePicker.launch(
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", "RESTYLE")
                putExtra("SHOULD_SEND_RESULT", shouldSendResult)
            }
        )
    }

    fun launchAnimePicker() {
        imagePicker.launch(
            Intent(this, ImagePickerActivity::class.java).apply {
                putExtra("FEATURE", "ANIME")
            }
        )
    }

    /**
     * Each finishAfterSaveExcept* method closes this screen only after a popup choice set
     * finishOnSave, and never when this screen is that tool's own screen.
     */
    open fun finishAfterSaveExceptEdit() {
        if (!finishOnSave) return
        if (this is EditPhotoActivity) return
        setCloseResult()
        finish()
    }

    open fun finishAfterSaveExceptEnhance() {
        if (!finishOnSave) return
        if (this is EnhanceImageActivity) return
        setCloseResult()
        finish()
    }

    open fun finishAfterSaveExceptRestyle() {
        if (!finishOnSave) return
        if (this is RestyleActivity) return
        setCloseResult()
        finish()
    }

    open fun finishAfterSaveExceptAnime() {
        if (!finishOnSave) return
        if (this is AnimeResultActivity) return
        setCloseResult()
        finish()
    }

    /**
     * An anime pick is handled like the other tools: the screen closes unless it is the anime
     * result screen.
     */
    open fun onPickupImageAnimeDone() = finishAfterSaveExceptAnime()

    open fun finishAfterSaveExceptRemoval() = finishAfterSaveExceptEdit()

    /**
     * Unlike the except variants, this closes the screen for any class once finishOnSave is set.
     */
    fun finishAfterSave() {
        if (!finishOnSave) return
        setCloseResult()
        finish()
    }

    /**
     * Every path in this class that closes after a popup choice sets this result first. The caller
     * receives RESULT_OK with extra_close set to true.
     */
    fun setCloseResult() {
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra("extra_close", true)
            }
        )
    }

    fun showProgressDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        // Clears every tracked dialog first, including the saved-image popup, so only the new
        // progress dialog stays on screen.
        dismissDialogs()
        ProgressDialogFragment().apply {
            type = 2
        }.also {
            progressDialog = it
            it.show(supportFragmentManager, "")
            dialogs.add(progressDialog)
        }
    }

    /**
     * Same as showProgressDialog with type 1. The tracking add sits outside also, but it still
     * runs after progressDialog is assigned.
     */
    fun showSpinnerDialog() {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissDialogs()
        ProgressDialogFragment().apply {
            type = 1
        }.also {
            progressDialog = it
            it.show(supportFragmentManager, "")
        }
        dialogs.add(progressDialog)
    }

    /**
     * Dismisses and forgets every tracked dialog, so dismissLoadingDialog and later calls do not
     * reach them through this list.
     */
    fun dismissDialogs() {
        dialogs.forEach { it?.dismiss() }
        dialogs.clear()
    }

    /**
     * Only the last loading dialog is dismissed. It stays in the tracked list until dismissDialogs
     * runs.
     */
    fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }


    /**
     * The loading view model state calls this with the message from the resource. The title is
     * passed in the fragment arguments, so it is kept when the fragment is recreated.
     */
    fun showLoadingDialog(withTitle: String = "") {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dismissDialogs()
        LoadingDialogFragment().apply {
            arguments = Bundle().apply {
                putString("dialog_title", withTitle)
            }
        }.also {
            loadingDialog = it
            it.show(supportFragmentManager, "LoadingDialogFragment")
            dialogs.add(loadingDialog)
        }
    }

    open fun showErrorDialog(
        errorType: ErrorType,
        message: String? = null,
        onPrimary: ((Dialog?) -> Unit)? = null
    ) {
            // The destructuring follows ErrorDialogSpec's constructor order: title, body, icon,
            // primary, secondary. Reordering those fields would swap the resources without a
            // compile error.
            val (titleRes, bodyRes, icon, primaryRes, secondaryRes) = when (errorType) {
                ErrorType.NETWORK -> ErrorDialogSpec(
                    title = R.string.popup_error_no_connection_title,
                    body = R.string.popup_error_no_connection_body,
                    icon = R.drawable.ic_connection_lost,
                    primary = R.string.common_retry,
                    secondary = R.string.common_ok
                )

                ErrorType.API -> ErrorDialogSpec(
                    title = R.string.popup_error_unknown_title,
                    body = R.string.popup_error_unknown_body,
                    icon = R.drawable.ic_connectivity_error,
                    primary = R.string.common_retry,
                    secondary = R.string.common_ok
                )

                ErrorType.SERVER_OUTAGE -> ErrorDialogSpec(
                    title = R.string.popup_error_timeout_title,
                    body = R.string.popup_error_timeout_body,
                    icon = R.drawable.ic_server_outage,
                    primary = R.string.common_ok,
                    secondary = R.string.empty
                )
            }

            val title = getString(titleRes)
            // A caller's message replaces the body resource, while the title and buttons still
            // come from the type.
            val messageText = message ?: getString(bodyRes)
            val primaryAction = object : DialogAction {
                override val label: String
                    get() = getString(primaryRes)

                // Network and API errors hand the tap to onPrimary. With no onPrimary the dialog
                // stays open. A server outage finishes the whole screen.
                override fun perform(dialog: Dialog?) {
                    when {
                        errorType == ErrorType.API || errorType == ErrorType.NETWORK ->
                            onPrimary?.invoke(dialog)

                        errorType == ErrorType.SERVER_OUTAGE ->
                            finish()

                        else ->
                            dialog?.dismiss()
                    }
                }
            }

            // The secondary button only dismisses the dialog. For a server outage it uses
            // R.string.empty as its label.
            val secondaryAction = object : DialogAction {
                override val label: String
                    get() = getString(secondaryRes)

                override fun perform(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            }

            // Error dialogs are not cancellable and are not added to the tracked list, so
            // dismissDialogs does not close them.
            CommonDialogFragment().apply {
                this.title = title
                this.content = messageText
                this.primaryAction = primaryAction
                this.secondaryAction = secondaryAction
                isCancelable = false
                iconRes = icon
                gravity = Gravity.CENTER
                dismissCallback = null
            }.show(supportFragmentManager, null)
    }

    /**
     * Groups one error type's resource ids so showErrorDialog can pick them in a single when
     * expression.
     */
    private data class ErrorDialogSpec(
        val title: Int,
        val body: Int,
        val icon: Int,
        val primary: Int,
        val secondary: Int,
    )

    /**
     * The confirm label defaults to the literal text OK, while cancel comes from a string
     * resource. With onCancel null, no cancel callback is set.
     */
    fun showConfirmDialog(
        title: String = "",
        content: String,
        cancelText: String = getString(R.string.common_cancel),
        okText: String = "OK",
        onConfirm: () -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        ConfirmDialogFragment().apply {
            this.title = title
            this.content = content
            this.cancelText = cancelText
            confirmText = okText
            onConfirmListener = onConfirm
            onCancelListener = onCancel
            // Stored and tracked, so a later loading or progress dialog dismisses this confirm
            // dialog.
            confirmDialog = this
            show(supportFragmentManager, "")
            dialogs.add(confirmDialog)
        }
    }
}
