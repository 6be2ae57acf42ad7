/*
 * Sets up the enhance screen around EnhanceImageViewModel: the option views, the face strip, the
 * tutorial listeners and Apply. It then follows the view model's pick events and loading flow. Two
 * tutorials show one at a time: select-model first, then before/after once a result has loaded.
 * Each is marked seen in the snap_edit preferences when dismissed. isTutorialShown records whether
 * one is up, so the loading collector does not stack the second over the first. Apply saves the
 * current image with the processed result.
 */
package ixvelio.app.remove.screen.enhance

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseActivity
import app.enhance.flow.EnhanceImageViewModel
import app.enhance.flow.SetupEventJob
import app.event.UiEvent
import app.ui.events.ActionClickListener
import app.ui.events.DialogClickListener
import app.ui.events.MenuClickListener
import app.ui.events.OptionClickListener
import app.ui.events.ToolsClickListener
import databinding.EnhanceBinding
import ixvelio.app.remove.R
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The enhance screen: the picked photo, its enhancement in the mode chosen for it, the options to
 * choose from, the faces found and the before/after pad; Apply saves the chosen option.
 */
class EnhanceImageActivity : BaseActivity() {
    override val viewModel: EnhanceImageViewModel by viewModel()
    lateinit var binding: EnhanceBinding
    /**
     * Lazy, so the controller is created on first use, when onCreate hands it to the face list.
     */
    val faceController by lazy { FacesController(viewModel) }
    lateinit var optionViews: List<TextView>

    var isTutorialShown = true
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnhanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        optionViews = binding.options.toList()
        // Each option is titled with its 1-based number, so index 0 passes 1.
        optionViews.forEachIndexed { index, view -> view.text = getString(R.string.editor_enhance_option_title, index + 1) }
        binding.rvFaces.setController(faceController)
        binding.btnGotIt.setOnClickListener(ActionClickListener(this, 4))
        binding.vSpotlight.setOnClickListener(MenuClickListener(this, 3))
        binding.tutorialSelectModel.setOnClickListener(OptionClickListener(this, 4))
        binding.tutorialBeforeAfter.setOnClickListener(ToolsClickListener(this, 3))
        binding.actionButton.setOnClickListener(DialogClickListener(this, 2))
        binding.applyButton.setOnClickListener { save() }
        binding.btnNewImage.setOnClickListener { viewModel.pickupNewImage() }
        isTutorialShown = showTutorial(binding.tutorialSelectModel, SELECT_MODEL_SEEN)
        // Running in lifecycleScope, this job lasts until the activity is destroyed, not only
        // while it is started.
        lifecycleScope.launch { SetupEventJob(this@EnhanceImageActivity).run() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The pick events come from a channel, so each is taken only once, and only
                    // while the screen is started.
                    viewModel.pickupEvents.receiveAsFlow().collect {
                        if (it is UiEvent.PickNewImage) launchEnhancePicker(true)
                    }
                }
                launch {
                    viewModel.loadingFlow.collect {
                        binding.toggleButton.isEnabled = viewModel.step == 4
                        // The before/after tutorial comes with the first result, once the other is gone.
                        if (it == false && !isTutorialShown) {
                            isTutorialShown = showTutorial(binding.tutorialBeforeAfter, BEFORE_AFTER_SEEN)
                        }
                    }
                }
            }
        }
    }

    private fun showTutorial(tutorial: View, seenKey: String): Boolean {
        // A tutorial already seen stays hidden and the call returns false, so no tutorial is
        // recorded as shown.
        tutorial.isVisible = !preferences().getBoolean(seenKey, false)
        return tutorial.isVisible
    }

    /** Hides the tutorial that is showing and keeps it from showing again. */
    fun dismissTutorial() {
        val editor = preferences().edit()
        // Only the visible tutorial is marked seen, so hiding the first does not mark the second.
        if (binding.tutorialSelectModel.isVisible) editor.putBoolean(SELECT_MODEL_SEEN, true)
        if (binding.tutorialBeforeAfter.isVisible) editor.putBoolean(BEFORE_AFTER_SEEN, true)
        editor.apply()
        binding.tutorialSelectModel.isVisible = false
        binding.tutorialBeforeAfter.isVisible = false
        isTutorialShown = false
    }

    /** Got it: with a result already shown, the before/after tutorial follows, unless it was seen. */
    fun hideTutorial() {
        isTutorialShown = false
        dismissTutorial()
        // apply() updates the in-memory preferences at once, so this check already sees the flag
        // just written. Example: tapping Got it on select-model with the result loaded shows
        // before/after. Before the result arrives, the loading collector shows it when loading
        // ends.
        if (viewModel.loadingFlow.value == false) isTutorialShown = showTutorial(binding.tutorialBeforeAfter, BEFORE_AFTER_SEEN)
    }

    private fun preferences() = getSharedPreferences("snap_edit", Context.MODE_PRIVATE)

    private fun save(offerReward: Boolean = true) {
        // Nothing is saved while there is no current image. The processed result may be null.
        viewModel.currentImage?.let { saveImage(it, viewModel.processed.value?.result, offerReward) }
    }

    /** After the reward offer, or a failed write, the save runs again, offering no reward ad. */
    override fun onRetry() = save(offerReward = false)

    companion object {
        const val defaultFlags = 0
        private const val SELECT_MODEL_SEEN = "TUTORIAL_SELECT_MODEL_SEEN"
        private const val BEFORE_AFTER_SEEN = "TUTORIAL_BEFORE_AFTER_SEEN"
    }
}
