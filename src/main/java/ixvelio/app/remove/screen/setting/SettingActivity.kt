package ixvelio.app.remove.screen.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import app.ui.events.ActionClickListener
import ixvelio.app.remove.R

/**
 * Settings: the premium plans entry.
 */
class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // Every kind past the listener's own cases opens the premium plan screen.
        ViewCompat.requireViewById<View>(window.decorView, R.id.itemPremium).setOnClickListener(ActionClickListener(this, PREMIUM))
    }

    companion object {
        const val REQUEST_CODE = 1002
        private const val PREMIUM = 6
    }
}
