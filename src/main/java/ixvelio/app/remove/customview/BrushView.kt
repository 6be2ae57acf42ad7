/*
 * Collects touches into one Path in the photo's pixel space and draws it over the photo through
 * the image matrix. On request it renders the path as a white mask. After clearStrokes, mask
 * returns null again.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * The photo with what the user brushes over it. The strokes are kept in the photo's own pixels, so
 * [mask] marks the same area of the photo whatever size it is shown at.
 */
class BrushView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val strokes = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.argb(140, 255, 112, 67)
    }

    /** Off in the automatic mode, where the backend picks what to remove. */
    var brushEnabled = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the gesture to the parent while the brush is off or no photo is
        // set.
        if (!brushEnabled || drawable == null) return false
        val inverse = Matrix().also { imageMatrix.invert(it) }
        // Padding comes off first because imageMatrix applies inside it. For a photo shown at half
        // size with no offset, a touch 100 px in lands at photo x 200.
        val point = floatArrayOf(event.x - paddingLeft, event.y - paddingTop).also { inverse.mapPoints(it) }
        // Every action other than DOWN, including UP and CANCEL, extends the current stroke to
        // that point.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // 48 px on the screen, in the photo's pixels.
            paint.strokeWidth = inverse.mapRadius(BRUSH_SIZE)
            strokes.moveTo(point[0], point[1])
        } else {
            strokes.lineTo(point[0], point[1])
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        // Applies the same padding shift and matrix as the photo, so strokes stored in photo
        // pixels land on it; restore keeps them off later drawing.
        canvas.concat(imageMatrix)
        canvas.drawPath(strokes, paint)
        canvas.restore()
    }

    /** The brushed area, white on transparent at the photo's size; null when nothing is brushed. */
    fun mask(): Bitmap? {
        val photo = drawable ?: return null
        if (strokes.isEmpty) return null
        return Bitmap.createBitmap(photo.intrinsicWidth, photo.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
            // The copied paint keeps the width, round caps and anti-aliasing but is opaque white;
            // a 4000×3000 photo gives a 4000×3000 mask.
            Canvas(it).drawPath(strokes, Paint(paint).apply { color = Color.WHITE })
        }
    }

    fun clearStrokes() {
        strokes.reset()
        invalidate()
    }

    private companion object {
        const val BRUSH_SIZE = 48f
    }
}
