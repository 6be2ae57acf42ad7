/*
 * Callback contract for receiving player events: setup, buffering, position, track, media and
 * state changes, load lifecycle, progress, discontinuities and errors. Every method except
 * onTrackChanged takes an EventInfo first. No default bodies are given, so implementers must
 * handle every callback.
 */
package app.core2;

import java.io.IOException;

public interface PlaybackEventListener {
    void onSetup(EventInfo eventInfo, SetupInfo setupInfo);

    void onBufferStart(EventInfo eventInfo, BufferInfo bufferInfo);

    void onPositionChanged(EventInfo eventInfo, int count, long elapsed);

    void onTrackChanged(PlayerHandle player, TrackEvents events);

    void onLoadStarted(EventInfo eventInfo, LoadFormat format, LoadDetails details);

    void onMediaChanged(EventInfo eventInfo, Object output, long time);

    /**
     * Receives the IOException along with a flag telling whether the load was canceled.
     */
    void onLoadError(EventInfo eventInfo, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled);

    void onStateChanged(EventInfo eventInfo, int state);

    void onProgress(EventInfo eventInfo, int duration, long bytes, long rate);

    void onLoadCompleted(EventInfo eventInfo, LoadData loadData);

    void onLoadCanceled(EventInfo eventInfo, LoadFormat format, LoadDetails details);

    void onDiscontinuity(EventInfo eventInfo, PositionInfo oldPosition, PositionInfo newPosition, int reason);

    void onError(EventInfo eventInfo, PlaybackError error);
}
