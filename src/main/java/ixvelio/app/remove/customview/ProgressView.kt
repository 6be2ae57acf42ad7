package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The app's progress indicator: a spinner, or a bar that runs on its own while work goes on.
 */
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
