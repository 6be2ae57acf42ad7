package ixvelio.app.remove.customview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R

/**
 * The tools sheet home opens: a row for Anime and one for Enhance, and a close button. A chosen
 * tool closes the sheet, then goes to [listener].
 */
class BottomSheetToolsView : BottomSheetDialogFragment() {
    enum class Tool { ANIME, ENHANCE }

    fun interface OnToolSelectedListener {
        fun onToolSelected(tool: Tool)
    }

    @JvmField
    var listener: OnToolSelectedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_tools, container, false).also { view ->
            ViewCompat.requireViewById<View>(view, R.id.itemAnime).setOnClickListener { select(Tool.ANIME) }
            ViewCompat.requireViewById<View>(view, R.id.itemEnhance).setOnClickListener { select(Tool.ENHANCE) }
            ViewCompat.requireViewById<View>(view, R.id.btnClose).setOnClickListener { dismiss() }
        }

    private fun select(tool: Tool) {
        dismiss()
        listener?.onToolSelected(tool)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
