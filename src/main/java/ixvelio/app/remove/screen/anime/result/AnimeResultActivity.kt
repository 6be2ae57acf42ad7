/*
 * Drives the anime result screen from AnimeResultViewModel's three flows. The processed picture
 * fills the image view, the tab switches between the picture and the video fragment, and the state
 * shows the Retry row, enables Save and triggers a save. Style opens EffectSelectionActivity, and
 * any effect it returns starts a new anime call. A failure while the result is still being made
 * moves the state to failed.
 */
package ixvelio.app.remove.screen.anime.result

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseActivity
import app.remove.result.AnimeVideoResultFragment
import app.remove.ui.ClickHandler
import app.ui.events.DialogActionClickListener
import app.ui.events.ShareClickListener
import app.viewmodel.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import state.ErrorType

/**
 * The anime result: the picture the anime call made and the video tab, Save, a Retry row when the
 * call failed, and Style, which picks another effect and makes the picture again.
 */
class AnimeResultActivity : BaseActivity() {
    override val viewModel: AnimeResultViewModel by viewModel()

    /**
     * The result code is not checked. Only an intent carrying the effect extra starts a new call
     * with that effect.
     */
    private val effectPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringExtra(EffectSelectionActivity.EXTRA_EFFECT)?.let { viewModel.applyEffect(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anime_result)
        val tabs = listOf(view<View>(R.id.tabPicture), view(R.id.tabVideo))
        val picture = view<ImageView>(R.id.ivResult)
        val video = view<View>(R.id.videoContainer)
        val save = view<View>(R.id.btnSave)
        tabs[0].setOnClickListener { viewModel.selectTab(0) }
        tabs[1].setOnClickListener(ShareClickListener(this, 4))
        save.setOnClickListener(ClickHandler(this, 1))
        view<View>(R.id.btnRetry).setOnClickListener(DialogActionClickListener(this, 3))
        view<View>(R.id.btnStyle).setOnClickListener {
            effectPicker.launch(Intent(this, EffectSelectionActivity::class.java))
        }
        // Both launched children run beside the state collector, which never returns, so the
        // collector has to come last in the block.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.processed.filterNotNull().collect { picture.setImageBitmap(it.bitmap) } }
                launch {
                    viewModel.tab.collect { tab ->
                        tabs.forEachIndexed { i, view -> view.isSelected = i == tab }
                        picture.isVisible = tab == 0
                        video.isVisible = tab == 1
                        showVideo(tab == 1)
                    }
                }
                // State 2 is set back to 1 before saving, so each request is served once. Left at
                // 2, the flow would replay it and save again each time the screen is started anew.
                viewModel.state.collect { state ->
                    view<View>(R.id.layoutError).isVisible = state == 3
                    save.isEnabled = state == 1
                    if (state == 2) {
                        viewModel.updateState(1)
                        viewModel.processed.value?.let { saveImage(it.bitmap, it.result) }
                    }
                }
            }
        }
    }

    /** The video tab's fragment is detached while the picture shows, so its player is released. */
    private fun showVideo(shown: Boolean) {
        val fragment = supportFragmentManager.findFragmentById(R.id.videoContainer)
        val transaction = supportFragmentManager.beginTransaction()
        when {
            // The first show adds the fragment, later shows reattach it and hiding detaches it.
            // When hidden with no fragment, an empty transaction is committed.
            shown && fragment == null -> transaction.add(R.id.videoContainer, AnimeVideoResultFragment())
            // The branch above takes the null case, so the fragment exists here.
            shown -> transaction.attach(fragment!!)
            fragment != null -> transaction.detach(fragment)
        }
        transaction.commit()
    }

    /** After the reward offer, or a failed write, the save runs again, offering no reward ad. */
    override fun onRetry() {
        viewModel.processed.value?.let { saveImage(it.bitmap, it.result, offerReward = false) }
    }

    /**
     * Errors while the result is ready, such as a failed save, keep state 1 and only show the
     * dialog.
     */
    override fun showErrorDialog(errorType: ErrorType, message: String?, onPrimary: ((Dialog?) -> Unit)?) {
        // A failed anime call leaves the Retry row on the screen.
        if (viewModel.state.value == 0) viewModel.updateState(3)
        super.showErrorDialog(errorType, message, onPrimary)
    }

    /**
     * Throws if the id is not in the layout, so a missing view fails at creation rather than
     * later.
     */
    private fun <T : View> view(id: Int): T = ActivityCompat.requireViewById(this, id)
}
