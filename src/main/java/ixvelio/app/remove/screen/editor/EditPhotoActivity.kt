/*
 * Loads the picked image into the brush view. Remove sends it, or the latest result, to the view
 * model's remove call, with the drawn mask or with none in automatic mode. Each result replaces
 * the shown image and clears the strokes; the first result also keeps the original drawable for
 * comparison. Save and Compare work only once a result exists. The tutorial overlay is bound on
 * demand, and its pages switch between brush and automatic mode.
 */
package ixvelio.app.remove.screen.editor

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseActivity
import app.remove.billing.BitmapHandler
import app.remove.ui.ClickHandler
import app.ui.events.ShareClickListener
import databinding.LottieSliderBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BrushView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * The remove-objects editor: brush over what to remove (or let Auto pick it), Remove runs the
 * backend's remove on the photo, Before/After compares, Save keeps the result. The tutorial shows
 * until its automatic-mode page has been taken.
 */
class EditPhotoActivity : BaseActivity() {
    /** The tutorial overlay, while it shows. */
    @JvmField
    var lottieSliderBinding: LottieSliderBinding? = null
    private lateinit var photoView: BrushView
    private lateinit var autoMode: CheckBox
    /**
     * The image shown before the first result. It is kept across later removals as the
     * comparison's before.
     */
    private var before: Drawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_photo)
        photoView = requireViewById(R.id.ivPhoto)
        autoMode = requireViewById(R.id.cbAuto)
        val compareButton = requireViewById<TextView>(R.id.btnCompare)
        val saveButton = requireViewById<View>(R.id.btnSave)
        get<BitmapHandler>().imageUri?.let { photoView.setImageURI(it) }
        // Automatic mode turns the brush off, so strokes can be drawn only in brush mode.
        autoMode.setOnCheckedChangeListener { _, auto -> photoView.brushEnabled = !auto }
        requireViewById<View>(R.id.btnRemove).setOnClickListener {
            // The next removal works on the last result, so objects can be taken out one by one.
            val image = viewModel.processed.value?.bitmap
            // Automatic mode sends no mask. In brush mode nothing is sent when mask() returns
            // null.
            if (autoMode.isChecked) viewModel.process("remove", image = image)
            else photoView.mask()?.let { viewModel.process("remove", it, image = image) }
        }
        compareButton.setOnClickListener {
            val result = viewModel.processed.value?.bitmap ?: return@setOnClickListener
            // The label names the image a tap brings up. While it reads Before, the result is
            // showing; a tap shows the before image and relabels the button After, and the next
            // tap goes back.
            val showingResult = compareButton.text == getString(R.string.editor_before)
            if (showingResult) photoView.setImageDrawable(before) else photoView.setImageBitmap(result)
            compareButton.setText(if (showingResult) R.string.editor_after else R.string.editor_before)
        }
        saveButton.setOnClickListener { viewModel.processed.value?.let { saveImage(it.bitmap, it.result) } }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.processed.collect { processed ->
                    saveButton.isEnabled = processed != null
                    compareButton.isEnabled = processed != null
                    if (processed != null) {
                        // Captured only once and before the result replaces it, so the first photo
                        // stays the before image.
                        if (before == null) before = photoView.drawable
                        // Old strokes are cleared because they were drawn over the previous image.
                        photoView.clearStrokes()
                        photoView.setImageBitmap(processed.bitmap)
                        compareButton.setText(R.string.editor_before)
                    }
                }
            }
        }
        // Unless this flag is set in the snap_edit preferences, the tutorial shows on every
        // launch.
        if (!getSharedPreferences("snap_edit", MODE_PRIVATE).getBoolean("SHOWN_AI_TUTORIAL", false)) showTutorial()
    }

    private fun showTutorial() {
        val tutorial = LottieSliderBinding.bind(requireViewById(R.id.tutorial))
        tutorial.rootView.visibility = View.VISIBLE
        tutorial.rootView.requireViewById<View>(R.id.tvRemove).setOnClickListener(ClickHandler(this, 2))
        tutorial.skipButton.setOnClickListener(ShareClickListener(this, 5))
        tutorial.dimView.setOnClickListener(ShareClickListener(this, 5))
        // Kept so that hideTutorial and the page handlers can reach the overlay. Null means none
        // is showing, and then the handlers only change the mode.
        lottieSliderBinding = tutorial
    }

    fun hideTutorial() {
        lottieSliderBinding?.rootView?.visibility = View.GONE
        lottieSliderBinding = null
    }

    /** The brush page's button: brush mode, then the automatic mode's page. */
    fun onBrushTutorialClicked() {
        autoMode.isChecked = false
        lottieSliderBinding?.run {
            leftPanel.visibility = View.GONE
            rightPanel.visibility = View.VISIBLE
            rootView.requireViewById<TextView>(R.id.tvRemove).setText(R.string.editor_tutorial_try_auto)
        }
    }

    /** The automatic mode's page: the backend picks what to remove. */
    fun onAutoAiTutorialClicked() {
        hideTutorial()
        autoMode.isChecked = true
    }

    /** Saves the result again after the reward offer or a failed write, offering no reward ad. */
    override fun onRetry() {
        viewModel.processed.value?.let { saveImage(it.bitmap, it.result, offerReward = false) }
    }
}
