/*
 * Casts the owner to BaseActivity and reports the activity result to its view model as either a
 * pick or a cancel.
 */
package callback;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.base.BaseActivity;

/**
 * Hands the image a picker returned to the opener's view model: a RESULT_OK with a data uri is a
 * pick, with its sample flag; anything else is a cancel.
 */
public class ImagePickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object _owner;
    public final int kind;

    public ImagePickerResultCallback(Object owner, int kind) {
        _owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        final BaseActivity baseActivity = (BaseActivity) _owner;
        final Intent data = result.getData();
        // uri stays null when the result carries no intent or the intent has no data, and that
        // case counts as a cancel.
        final Uri uri = data != null ? data.getData() : null;
        if (result.getResultCode() == android.app.Activity.RESULT_OK && uri != null) {
            // The sample flag defaults to false when the extra is absent, and it is set on the
            // activity before the view model hears of the pick.
            baseActivity.setSampleImage(data.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false));
            baseActivity.getViewModel().onImagePicked(uri);
        } else {
            baseActivity.getViewModel().onPickCanceled();
        }
    }
}
