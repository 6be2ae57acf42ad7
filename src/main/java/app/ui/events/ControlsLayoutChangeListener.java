/*
 * Runs on every layout change of the watched view and measures the owner's controlView against the
 * space that the center controls and bars need. It flips the owner's compactMode when the fit
 * changes, and posts the follow-up work rather than doing it inside layout.
 */
package app.ui.events;

import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.LayoutWidthChangedRunnable;
import androidx.media3.ui.PlayerControlViewLayoutManager;

/**
 * Switches the controls between full and compact layouts when the view's size no longer fits them.
 */
public final class ControlsLayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * All sizes and the compactMode flag are read from and written to this manager's fields
     * directly.
     */
    public final PlayerControlViewLayoutManager owner;

    public ControlsLayoutChangeListener(PlayerControlViewLayoutManager manager) {
        super();
        this.owner = manager;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Space available inside the control view, after its own padding is removed.
        int availableWidth = this.owner.controlView.getWidth() - this.owner.controlView.getPaddingLeft() - this.owner.controlView.getPaddingRight();
        // Uses the control view's own size, not v's bounds. Because the tests below use <=, an
        // exact fit counts as compact: 320 available against 320 needed selects compact.
        int availableHeight = this.owner.controlView.getHeight() - this.owner.controlView.getPaddingBottom() - this.owner.controlView.getPaddingTop();
        int centerWidth = PlayerControlViewLayoutManager.widthOf(this.owner.centerControls);
        ViewGroup viewGroup = this.owner.centerControls;
        int horizontalPadding = 0;
        if (viewGroup != null) {
            // A null centerControls adds no padding, so contentWidth becomes widthOf(null) minus
            // 0.
            horizontalPadding = viewGroup.getPaddingLeft() + 0;
            horizontalPadding = this.owner.centerControls.getPaddingRight() + horizontalPadding;
        }
        // For example, center controls 340 wide with padding 20 and 20 give a content width of
        // 300.
        int contentWidth = centerWidth - horizontalPadding;
        int centerHeight = PlayerControlViewLayoutManager.heightOf(this.owner.centerControls);
        ViewGroup viewGroup2 = this.owner.centerControls;
        int verticalPadding = 0;
        if (viewGroup2 != null) {
            verticalPadding = viewGroup2.getPaddingTop() + 0;
            verticalPadding = this.owner.centerControls.getPaddingBottom() + verticalPadding;
        }
        // For example, a height of 240 with padding 20 and 20 gives 200, the figure used below.
        int contentHeight = centerHeight - verticalPadding;
        // This holds only timeView's width so far; the overflow button's width is added inside the
        // Math.max call below.
        int barsWidth = PlayerControlViewLayoutManager.widthOf(this.owner.timeView);
        // The width needed is the larger of the center content and timeView plus overflowShowButton
        // side by side. For example, center 300 and bars 120 + 200 = 320 give 320.
        int minWidth = Math.max(contentWidth, barsWidth += PlayerControlViewLayoutManager.widthOf(this.owner.overflowShowButton));
        // The height needed is the center content plus twice the bottom bar. For example, 200 + 2
        // × 48 = 296.
        int minHeight = contentHeight += PlayerControlViewLayoutManager.heightOf(this.owner.bottomBar) * 2;
        // Compact mode is used when the full controls do not fit
        boolean compact = availableWidth <= minWidth || availableHeight <= minHeight;
        // Acts only when the mode actually changes, so repeated layout passes don't post duplicate
        // updates.
        if (this.owner.compactMode != compact) {
            PlayerControlViewLayoutManager manager = this.owner;
            // Set before posting, so the next layout pass compares against the new mode and does
            // not post again.
            manager.compactMode = compact;
            // The mode update is posted so it runs after the current layout pass rather than
            // inside it.
            v.post(new tasks.DeferredRunnable(manager, 1));
        }
        // Only width is compared. A height-only change doesn't trigger the full-mode update.
        boolean widthChanged = right - left != oldRight - oldLeft;
        // In compact mode a width change posts nothing.
        if (!this.owner.compactMode && widthChanged) {
            // compactMode is read after any switch above, so a pass that leaves compact mode and
            // also changes width posts both runnables.
            v.post(new LayoutWidthChangedRunnable(this.owner, 1));
        }
    }
}
