/*
 * While the activity is at least STARTED, five child coroutines each collect one view model stream
 * and apply its values to the snap pad, apply button, face controller and option buttons.
 * Collection is cancelled when the activity drops below STARTED and restarts when it returns, so
 * run suspends until the lifecycle is destroyed. Null bitmaps are skipped, leaving the last shown
 * value in place.
 */
package app.enhance.flow

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class SetupEventJob(private val activity: EnhanceImageActivity) {
    suspend fun run() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                activity.viewModel.beforeImage.collect {
                    it?.let {
                        activity.binding.vSnapPad.beforeImage = it
                    }
                }
            }

            launch {
                activity.viewModel.faceModels.collect { faceState ->
                    activity.faceController.additionalFaces = faceState.faces
                    activity.faceController.requestModelBuild()
                    // Every option is reset to the ink600 color before visibility is applied, so
                    // an earlier color change does not carry over to this emission.
                    activity.optionViews.forEach { view ->
                        view.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.ink600
                            )
                        )
                    }

                    val count = faceState.visibleCount
                    // This returns only from the current emission. With a zero count the options
                    // keep their old visibility and titles, and no click listeners are attached.
                    if (count == 0) return@collect

                    // Options past the visible count are hidden and the others shown; each gets its
                    // numbered title
                    for (i in activity.optionViews.indices) {
                        val view = activity.optionViews[i]
                        view.visibility = if (i < count) View.VISIBLE else View.GONE
                        view.text = activity.getString(R.string.editor_enhance_option_title, i + 1)
                    }

                    // Listeners are replaced on each emission and receive their position, so
                    // option i reports index i. Hidden options also get a listener.
                    activity.optionViews.forEachIndexed { index, it ->
                        it.setOnClickListener(OptionClickListener(activity, index))
                    }
                }
            }

            launch {
                activity.viewModel.sliderImage.collect {
                    it?.let { bitmap ->
                        activity.binding.applyButton.isEnabled = true
                        activity.binding.vSnapPad.showImage(bitmap, true)
                    }
                }
            }

            launch {
                activity.viewModel.placeholder.collect {
                    it?.let { bitmap ->
                        activity.binding.vSnapPad.placeholder = bitmap
                        activity.faceController.originalImage = bitmap
                        activity.faceController.requestModelBuild()
                    }
                }
            }

            launch {
                activity.viewModel.selectable.collect {
                    // The flag is inverted: when selectable is true, face selection and the apply
                    // button are both disabled.
                    activity.faceController.isSelectable = !it
                    activity.binding.applyButton.isEnabled = !it
                }
            }
        }
    }
}
