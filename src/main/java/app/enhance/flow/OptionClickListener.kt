/*
 * Each option view gets one listener holding its index. A click the model accepts recolors every
 * option so that only the clicked one uses the primary color, and a refused click changes nothing.
 */
package app.enhance.flow

import android.view.View
import androidx.core.content.ContextCompat
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

/** An option of the enhance screen: shows that option's result and marks it as the chosen one. */
class OptionClickListener(private val activity: EnhanceImageActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!activity.viewModel.selectOption(index)) return
        activity.optionViews.forEachIndexed { i, option ->
            option.setTextColor(ContextCompat.getColor(activity, if (i == index) R.color.primary else R.color.ink600))
        }
    }
}
