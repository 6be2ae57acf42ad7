/*
 * Keeps the player's settings popup sized and anchored while the control view is laid out again.
 * It acts only when the view's size really changes and the popup is open.
 */
package app.ui.events;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import java.util.Objects;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final PlayerControlView controlView;

    public LayoutChangeListener(PlayerControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public final void onLayoutChange(
            View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Objects.requireNonNull(controlView);

        // Moves the open settings window when the view's size changes.
        int width = right - left;
        int height = bottom - top;
        int oldWidth = oldRight - oldLeft;
        int oldHeight = oldBottom - oldTop;
        // A layout pass that keeps the same width and height does nothing, even if the view moved.
        if ((width != oldWidth || height != oldHeight) && controlView.settingsWindow.isShowing()) {
            controlView.updateSettingsWindowSize();
            // Aligns the popup's right edge one margin in from the view's right edge; for example,
            // a width of 1080, a popup of 400 and a margin of 16 give x 664.
            int x = controlView.getWidth() - controlView.settingsWindow.getWidth() - controlView.settingsWindowMargin;
            // A negative offset lifts the popup above the anchor by its own height plus the
            // margin.
            int y = -controlView.settingsWindow.getHeight() - controlView.settingsWindowMargin;
            // Passing -1 for the width and height keeps the popup's current size.
            controlView.settingsWindow.update(v, x, y, -1, -1);
        }
    }
}
