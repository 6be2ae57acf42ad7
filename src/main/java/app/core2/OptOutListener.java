/*
 * Copies the content_url_opted_out flag from a received event map into the ad settings.
 */
package app.core2;

import java.util.Map;

public final class OptOutListener implements MapCallback {
    public final app.settings.AdSettings listener;

    public OptOutListener(app.settings.AdSettings listener) {
        this.listener = listener;
    }

    @Override
    public final void onEventReceived(Map map) {
        // parseBoolean gives true only for "true" in any letter case. A missing key yields null,
        // which parses as false.
        listener.setContentUrlOptedOut(Boolean.parseBoolean((String) map.get("content_url_opted_out")));
    }
}
