/*
 * Shows the photo held by BitmapHandler, runs the view model's "restyle" process on tap, and shows
 * each processed bitmap that arrives. Save and onRetry both save the latest value of
 * viewModel.processed, and the collector keeps Save disabled while that value is null.
 */
package ixvelio.app.remove.screen.restyle

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseActivity
import app.remove.billing.BitmapHandler
import ixvelio.app.remove.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Restyle: the picked photo, Restyle runs the backend's restyle on it and shows the result, Save
 * keeps the result.
 */
class RestyleActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_restyle)
        val photo = requireViewById<ImageView>(R.id.ivPhoto)
        val saveButton = requireViewById<View>(R.id.btnSave)
        // Without an image uri the view stays empty until a result arrives.
        get<BitmapHandler>().imageUri?.let { photo.setImageURI(it) }
        requireViewById<View>(R.id.btnRestyle).setOnClickListener { viewModel.process("restyle") }
        saveButton.setOnClickListener { viewModel.processed.value?.let { saveImage(it.bitmap, it.result) } }
        // Collection stops when the screen drops below STARTED and starts again on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.processed.collect { processed ->
                    saveButton.isEnabled = processed != null
                    processed?.let { photo.setImageBitmap(it.bitmap) }
                }
            }
        }
    }

    /** Saves the result again after the reward offer or a failed write, offering no reward ad. */
    override fun onRetry() {
        // Nothing is saved while there is no processed result.
        viewModel.processed.value?.let { saveImage(it.bitmap, it.result, offerReward = false) }
    }
}
