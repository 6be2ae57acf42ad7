/*
 * Only forwards owner and kind to its parent and adds no behavior.
 */
package callback;

/**
 * The restyle picker's result, handed on as ImagePickerResultCallback does.
 */
public final class RestyleResultCallback extends ImagePickerResultCallback {
    public RestyleResultCallback(Object owner, int kind) {
        super(owner, kind);
    }
}
