/*
 * Takes a string map and sets the ad request settings' content-vertical opt-out flag from one
 * entry.
 */
package app.core2;

import java.util.Map;

public final class VerticalOptOutListener implements MapCallback {
    public final p9.AdRequestSettings settings;

    public VerticalOptOutListener(p9.AdRequestSettings requestSettings) {
        this.settings = requestSettings;
    }

    @Override
    public final void handle(Map map) {
        // A missing key gives null, which Boolean.parseBoolean treats as false; only a
        // case-insensitive "true" sets the opt-out.
        this.settings.setContentVerticalOptedOut(Boolean.parseBoolean((String) map.get("content_vertical_opted_out")));
    }

}
