/*
 * Shows a paged popup. The four buttons get listener objects built with this fragment, and
 * showPage makes one tagged child of layoutPages visible. showOnce records a preference flag so
 * that the popup appears only once.
 */
package app.remove.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.events.DialogClickListener
import app.ui.events.MenuClickListener
import app.ui.events.OptionClickListener
import app.ui.events.ToolsClickListener
import ixvelio.app.remove.R

/**
 * The rate-app popup: page 0 asks whether the user likes the app, "yes" turns to page 1 (rate us
 * on the store) and "not really" to page 3 (tell us what to improve); later runs dismissCallback
 * and close dismisses it.
 */
class EditFragment : DialogFragment() {
    @JvmField
    var dismissCallback: (() -> Unit)? = null

    var selectedOption = 0
        private set

    /** The page showing: each child of R.id.layoutPages carries its page number as its tag. */
    var page = 0
        private set

    fun selectOption(index: Int) {
        selectedOption = index
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_rate_app, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<View>(view, R.id.btnLike).setOnClickListener(OptionClickListener(this, 2))
        ViewCompat.requireViewById<View>(view, R.id.btnDislike).setOnClickListener(MenuClickListener(this, 2))
        ViewCompat.requireViewById<View>(view, R.id.btnLater).setOnClickListener(ToolsClickListener(this, 2))
        ViewCompat.requireViewById<View>(view, R.id.btnClose).setOnClickListener(DialogClickListener(this, 1))
        // Reapplies the stored page to each new view, so page 0 shows first and a rebuilt view
        // keeps the page that was last set.
        showPage(page)
    }

    fun showPage(page: Int) {
        this.page = page
        // Before the view exists, the page number is only stored and the early return skips the
        // visibility pass; onViewCreated applies the page later.
        val pages = view?.let { ViewCompat.requireViewById<ViewGroup>(it, R.id.layoutPages) } ?: return
        // Tags are compared as strings: page 3 shows only the child tagged "3". Untagged children
        // and all others are hidden, and an unknown page hides every child.
        pages.children.forEach { it.isVisible = it.tag == page.toString() }
    }

    companion object {
        @JvmField
        val companion = this
        private const val SHOWN = "SHOWN_RATE_APP"

        /** Shows the popup over the activity the first time only; later then closes it too. */
        fun showOnce(activity: FragmentActivity) {
            val prefs = activity.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            if (prefs.getBoolean(SHOWN, false)) return
            // The flag is saved before the popup is shown, so the popup counts as shown however it
            // is closed.
            prefs.edit().putBoolean(SHOWN, true).apply()
            EditFragment().apply { dismissCallback = { dismiss() } }.show(activity.supportFragmentManager, "EditFragment")
        }
    }
}
