// Stand-in for Media3 UI's PlayerView (androidx.media3 is not served here): a frame holding the
// player and its controller, the PlayerControlView stand-in. Nothing renders the video.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    private final PlayerControlView controller;
    private Player player;
    private boolean controllerAutoShow = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new PlayerControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.hide();
        // A tap on the video shows the controller, or hides it when it is fully shown.
        setOnClickListener(view -> {
            if (controller.isFullyVisible()) {
                hideController();
            } else {
                showController();
            }
        });
    }

    public Player getPlayer() {
        return player;
    }

    /** Hands the player to the controller; with auto-show on, the controller then shows. */
    public void setPlayer(Player player) {
        this.player = player;
        controller.setPlayer(player);
        // Media3 auto-shows here only if the player is idle, ended or not set to play, while this
        // stub shows the controller for any non-null player.
        if (controllerAutoShow && player != null) {
            showController();
        }
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public void showController() {
        controller.show();
    }

    public void hideController() {
        controller.hide();
    }

    public PlayerControlView getController() {
        return controller;
    }
}
