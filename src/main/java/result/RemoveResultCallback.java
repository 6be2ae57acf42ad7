/*
 * Adds no behaviour of its own: the constructor passes owner and kind straight to
 * ImagePickerResultCallback.
 */
package result;

import callback.ImagePickerResultCallback;

/**
 * The remove-objects picker's result, handed on as ImagePickerResultCallback does.
 */
public final class RemoveResultCallback extends ImagePickerResultCallback {
    public RemoveResultCallback(Object owner, int kind) {
        super(owner, kind);
    }
}
