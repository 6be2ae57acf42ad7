// Stand-in for Media3 ExoPlayer's PlaylistTimeline (androidx.media3 is not served here): the player's timeline, one window and one period per media item.
package androidx.media3.exoplayer;

import androidx.media3.common.MediaItem;
import app.media.common.Timeline;
import app.core2.TimelinePeriod;
import app.core2.TimelineWindow;
import java.util.List;

/**
 * Fills only a period's uid and a window's media item, and ignores setIds; Media3 also sets
 * durations, positions and flags.
 */
public final class PlaylistTimeline extends Timeline {
    private final List<MediaItem> items;

    public PlaylistTimeline(List<MediaItem> items) {
        this.items = items;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return items.indexOf(uid);
    }

    @Override
    public int getPeriodCount() {
        return items.size();
    }

    @Override
    public int getWindowCount() {
        return items.size();
    }

    @Override
    public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        period.uid = items.get(periodIndex);
        return period;
    }

    @Override
    public TimelineWindow getWindowAt(int windowIndex, TimelineWindow window, boolean setIds, long defaultPositionMs) {
        window.mediaItem = items.get(windowIndex);
        return window;
    }
}
