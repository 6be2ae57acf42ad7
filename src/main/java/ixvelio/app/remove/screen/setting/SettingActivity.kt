/*
 * Shows the settings layout and gives each of its four rows a click listener made with this
 * activity and a kind number. What each kind does is decided inside the listener classes; this
 * activity only maps rows to listeners and kinds.
 */
package ixvelio.app.remove.screen.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.ui.events.ActionClickListener
import app.ui.events.DialogClickListener
import app.ui.events.MenuClickListener
import app.ui.events.OptionClickListener
import ixvelio.app.remove.R

/**
 * Settings: premium plans, feedback by mail, share the app and the terms of service.
 */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        row(R.id.itemPremium).setOnClickListener(ActionClickListener(this, PREMIUM))
        // Each listener's kinds past its own cases are settings' rows.
        row(R.id.itemFeedback).setOnClickListener(MenuClickListener(this, FEEDBACK))
        row(R.id.itemShare).setOnClickListener(DialogClickListener(this, SHARE))
        row(R.id.itemTerms).setOnClickListener(OptionClickListener(this, TERMS))
    }

    /**
     * Looks the row up under the window's decor view; requireViewById throws when the layout has
     * no view with that id, instead of returning null.
     */
    private fun row(id: Int) = ViewCompat.requireViewById<View>(window.decorView, id)

    /**
     * REQUEST_CODE is public for callers, while the kind numbers stay private to this screen.
     */
    companion object {
        const val REQUEST_CODE = 1002
        private const val PREMIUM = 6
        private const val FEEDBACK = 5
        private const val SHARE = 3
        private const val TERMS = 5
    }
}
