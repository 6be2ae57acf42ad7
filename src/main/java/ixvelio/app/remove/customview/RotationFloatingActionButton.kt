/*
 * Rotates a floating action button relative to its current angle and flags the time while the
 * animation runs.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * A floating action button that turns by the given angle on each toggle (state 1 or 2); its
 * listener hears the click after the state has flipped.
 */
class RotationFloatingActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FloatingActionButton(context, attrs) {
    @JvmField
    var isAnimating = false

    @JvmField
    var state = 1

    @JvmField
    var clickListener: View.OnClickListener? = null

    fun rotate(degrees: Float) {
        isAnimating = true
        // rotationBy adds to the current angle, so two calls of 45 leave the button at 90 degrees;
        // isAnimating clears when the 200 ms animation ends.
        animate().rotationBy(degrees).setDuration(200).withEndAction { isAnimating = false }.start()
    }
}
