/*
 * Turns two activity results into a picked image on ImagePickerActivity. The camera handler uses
 * the uri held by the activity's view model, and the gallery handler uses the result's data uri.
 * Both ignore cancelled results and missing uris, and both call onImagePicked with false.
 */
package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ixvelio.app.remove.screen.picker.ImagePickerActivity

/** The camera's result: once it has written the picker's file, that file is the picked image. */
class CameraResultHandler(private val activity: ImagePickerActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = activity.viewModel.imageUri
        // The uri comes from the view model rather than from the result, so a RESULT_OK with no
        // uri stored does nothing.
        if (result.resultCode == Activity.RESULT_OK && uri != null) activity.onImagePicked(uri, false)
    }
}

/** A system gallery's result: its data uri is the picked image. */
class ActivityResultHandler(private val activity: ImagePickerActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) activity.onImagePicked(uri, false)
    }
}
