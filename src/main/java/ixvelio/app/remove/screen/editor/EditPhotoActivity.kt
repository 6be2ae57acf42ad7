package ixvelio.app.remove.screen.editor

import android.view.View
import app.base.BaseActivity
import databinding.LottieSliderBinding

class EditPhotoActivity : BaseActivity() {
    /** The tutorial overlay, while it shows. */
    @JvmField
    var lottieSliderBinding: LottieSliderBinding? = null

    fun hideTutorial() {
        lottieSliderBinding?.rootView?.visibility = View.GONE
        lottieSliderBinding = null
    }

    fun onBrushTutorialClicked() = hideTutorial()

    fun onAutoAiTutorialClicked() = hideTutorial()
}
