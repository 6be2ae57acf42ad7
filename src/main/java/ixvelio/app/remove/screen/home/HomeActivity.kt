/*
 * Wires the home screen. Tab buttons switch the page shown, tool buttons and the tools sheet open
 * the pickers, and settings opens for a result. The native ad view starts hidden, and a home
 * native ad loads only when the ads config enables it. On a later restart, a user who has become
 * premium gets the banner back in place of the ad.
 */
package ixvelio.app.remove.screen.home

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.base.BaseActivity
import app.bridge.HomeCallback
import app.remove.ui.EnhanceAnnouncementDialogFragment
import app.ui.events.DialogActionClickListener
import config.AdsConfigRepository
import databinding.ActivityHomeBinding
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BottomSheetToolsView
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.setting.SettingActivity
import org.koin.android.ext.android.get

/**
 * Home: a tab per tool, each opening the image picker for its tool; the tools sheet (Anime,
 * Enhance); the try-now banner; a native ad when the ads config enables it.
 */
class HomeActivity : BaseActivity() {
    lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tabs and pages share the same index, so the layout needs a page for every tab.
        binding.tabs.forEachIndexed { index, tab -> tab.setOnClickListener { openTab(index) } }
        binding.toolButtons[0].setOnClickListener { launchRemovePicker() }
        binding.toolButtons[1].setOnClickListener { launchEnhancePicker() }
        binding.toolButtons[2].setOnClickListener { launchRestylePicker() }
        binding.btnTools.setOnClickListener {
            BottomSheetToolsView().apply {
                listener = BottomSheetToolsView.OnToolSelectedListener { tool ->
                    if (tool == BottomSheetToolsView.Tool.ANIME) launchAnimePicker() else launchEnhancePicker()
                }
            }.show(supportFragmentManager, null)
        }
        binding.imgBanner.btnTryNow.setOnClickListener(DialogActionClickListener(this, 4))
        binding.btnSettings.setOnClickListener {
            @Suppress("DEPRECATION")
            startActivityForResult(Intent(this, SettingActivity::class.java), SettingActivity.REQUEST_CODE)
        }
        binding.nativeAdView.isVisible = false
        // A missing config counts as off.
        if (AdsConfigRepository.nativeAdsConfig()?.homeEnabled == true) {
            // For premium users loadNativeAd returns without loading or calling back.
            AdsService.loadNativeAd(AdsService.AdsPosition.HOME) { HomeCallback(this).d(it) }
        }
        openTab(0)
        // The store connection follows home, the root screen: it connects on resume and ends on
        // destroy.
        lifecycle.addObserver(get<SubscriptionRepository>())
    }

    /** A premium user (a plan bought meanwhile) comes back to the banner in place of the native ad. */
    override fun onRestart() {
        super.onRestart()
        // Non-premium users keep whatever the ad view shows.
        if (!AdsService.hasRemovedAds) return
        binding.nativeAdView.isVisible = false
        binding.imgBanner.root.isVisible = true
    }

    /** The enhance announcement shows once, when no update prompt is up; "Try it" opens Enhance. */
    override fun onDelayedInit() {
        val preferences = getSharedPreferences("snap_edit", MODE_PRIVATE)
        if (preferences.getBoolean("ENHANCE_ANNOUNCEMENT_SHOWN", false)) return
        // The flag is written before the dialog shows, so the dialog never appears twice, even if
        // it is not finished.
        preferences.edit().putBoolean("ENHANCE_ANNOUNCEMENT_SHOWN", true).apply()
        EnhanceAnnouncementDialogFragment().apply { cancelCallback = { launchEnhancePicker() } }
            .show(supportFragmentManager, null)
    }

    fun openTab(index: Int) {
        // Exactly one tab is selected and one page visible. An out-of-range index hides all pages.
        binding.tabs.forEachIndexed { i, tab ->
            tab.isSelected = i == index
            binding.pages[i].isVisible = i == index
        }
    }
}
