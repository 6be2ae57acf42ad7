/*
 * Connects the image picker's callbacks to ImagePickerActivity: a paging load-state listener that
 * logs failures, a native-ad listener that binds the loaded ad, and a Dexter listener for the
 * storage permission. Each one holds the activity and either calls back into it or shows a toast,
 * and none keeps state of its own.
 */
package picker

import android.widget.Toast
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.gms.ads.nativead.NativeAd
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import timber.log.Timber

/** Logs a gallery page that failed to load; the grid keeps what it has. */
class LoadStateCallback(private val activity: ImagePickerActivity) : (CombinedLoadStates) -> Unit {
    override fun invoke(states: CombinedLoadStates) {
        // Only refresh and append are checked. If both are errors in one update, two lines are
        // logged, and an error that stays across updates is logged again each time.
        listOf(states.refresh, states.append).filterIsInstance<LoadState.Error>().forEach {
            Timber.tag("LogService").e(it.error, "Unable to load images in %s", activity.javaClass.simpleName)
        }
    }
}

/** Shows the native ad on the picker once it has loaded. */
class NativeAdCallback(private val activity: ImagePickerActivity) : (NativeAd) -> Unit {
    override fun invoke(ad: NativeAd) = activity.bindNativeAd(ad)
}

/**
 * The storage permission: once granted the albums load again; denied, the picker keeps its
 * sample images and says why the gallery is empty.
 */
class StoragePermissionListener(private val activity: ImagePickerActivity) : PermissionListener {
    /**
     * A grant hands control to the activity's setupLoader.
     */
    override fun onPermissionGranted(response: PermissionGrantedResponse) = activity.setupLoader()

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        // A denial only shows a long toast and does not ask again from here.
        Toast.makeText(activity, R.string.image_picker_permission_denied, Toast.LENGTH_LONG).show()
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
        // The request continues without showing any rationale first.
        token.continuePermissionRequest()
    }
}
