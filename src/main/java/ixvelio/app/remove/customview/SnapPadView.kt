/*
 * Draws the after image, or the placeholder before any result exists, fitted and centred in the
 * view. The before image is clipped to the left of a movable split. Setting a placeholder drops
 * the result, so touches stop moving the divider until showImage supplies a new one.
 */
package ixvelio.app.remove.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The before/after view: the placeholder shows until a result comes; then the result fills the
 * view and the before image covers it left of a divider that follows the finger.
 */
class SnapPadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var beforeImage: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }
    var placeholder: Bitmap? = null
        set(value) {
            field = value
            afterImage = null
            invalidate()
        }
    var afterImage: Bitmap? = null
        private set
    /** The divider's place, as a fraction of the width. */
    private var split = 0.5f
    private val dividerPaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = 6f
    }

    fun showImage(bitmap: Bitmap, animate: Boolean) {
        afterImage = bitmap
        // Without animation the divider jumps to the middle. With animation it slides from the
        // right edge to the middle over ValueAnimator's default duration.
        if (!animate) return moveSplit(0.5f)
        ValueAnimator.ofFloat(1f, 0.5f).apply {
            addUpdateListener { moveSplit(it.animatedValue as Float) }
        }.start()
    }

    private fun moveSplit(fraction: Float) {
        // A finger past either edge pins the divider there: an x of -20 gives 0, and an x beyond
        // the width gives 1.
        split = fraction.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Width 0 would divide by zero; with a width of 1000, a touch at 250 sets split to 0.25.
        if (afterImage == null || width == 0) return false
        moveSplit(event.x / width)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val after = afterImage ?: placeholder ?: return
        // Fit the image inside the view, centred, keeping its proportions.
        val scale = minOf(width.toFloat() / after.width, height.toFloat() / after.height)
        val left = (width - after.width * scale) / 2
        val top = (height - after.height * scale) / 2
        val frame = RectF(left, top, left + after.width * scale, top + after.height * scale)
        canvas.drawBitmap(after, null, frame, null)
        val before = beforeImage ?: return
        if (afterImage == null) return
        val x = width * split
        canvas.save()
        canvas.clipRect(0f, 0f, x, height.toFloat())
        // Drawn into the after image's frame, so the two line up; a before image with other
        // proportions is stretched to fit it.
        canvas.drawBitmap(before, null, frame, null)
        canvas.restore()
        canvas.drawLine(x, 0f, x, height.toFloat(), dividerPaint)
    }
}
