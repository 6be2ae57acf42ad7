// Stand-in for Media3's ConcatenatingMediaSource (androidx.media3 is not served here): the player's
// source, whose children are the playlist's items; its timeline joins the children's windows.
package app.media.playback;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.PlaylistTimeline;

import app.core2.TimelineWindow;
import app.media.common.Timeline;
import app.media.datasource.TransferListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class PlaylistSource extends CompositeSource<Integer> {
    private final Handler handler;
    private final List<MediaSource> children;
    private final TreeMap<Integer, Timeline> childTimelines = new TreeMap<>();

    public PlaylistSource(Handler handler, List<MediaSource> children) {
        this.handler = handler;
        this.children = children;
    }

    @Override
    public void prepareSourceInternal(TransferListener transferListener) {
        eventHandler = handler;
        this.transferListener = transferListener;
        for (int i = 0; i < children.size(); i++) {
            addChildSource(i, children.get(i));
        }
    }

    @Override
    public void prepareChildSource(Integer id, MediaSource mediaSource, Timeline timeline) {
        childTimelines.put(id, timeline);
        List<MediaItem> windows = new ArrayList<>();
        for (Timeline child : childTimelines.values()) {
            for (int i = 0; i < child.getWindowCount(); i++) {
                windows.add((MediaItem) child.getWindowAt(i, new TimelineWindow(), false, 0).mediaItem);
            }
        }
        refreshSourceInfo(new PlaylistTimeline(windows));
    }

    @Override
    public void releaseInternal() {
        super.releaseInternal();
        childTimelines.clear();
    }

    /** The first item's period: the player plays one item. */
    @Override
    public PlayerImpl createPeriod(Context context, Handler handler) {
        // Always the first child's period, whatever item is meant, unlike Media3's
        // ConcatenatingMediaSource, which creates the period of the child that the period id
        // names.
        return children.get(0).createPeriod(context, handler);
    }
}
