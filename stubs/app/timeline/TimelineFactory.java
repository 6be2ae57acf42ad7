// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package app.timeline;

import android.content.Context;
import app.client.AdRequest;
import app.core2.Timeline;

public final class TimelineFactory {
    /** A load has no media: its timeline is the empty one. */
    public static Timeline create(Context context, int format, AdRequest request) {
        return Timeline.EMPTY;
    }
}
