/*
 * Receives stream events from an AudioTrack and wakes the renderer so it can respond, either by
 * feeding more data or by handling the track being torn down. Both callbacks follow the same path.
 * Each first asserts that the event comes from the track currently held in the owner's state. It
 * then wakes the renderer through the listener in that shared state.
 */
package app.core2;

import android.media.AudioTrack;

public final class AudioTrackEventCallback extends AudioTrack.StreamEventCallback {
    public final StreamCallbackOwner owner;

    public AudioTrackEventCallback(StreamCallbackOwner callbackOwner, StateHolder stateHolder) {
        this.owner = callbackOwner;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int size) {
        androidx.media3.common.util.Assertions.checkState(audioTrack == owner.state.audioTrack);
        StateHolder state = owner.state;
        SinkEventListener listener = state.listener;
        // Without a listener, or while not playing, there is nothing to wake, so the event is
        // dropped.
        if (listener == null || !state.playing) {
            return;
        }
        WakeupCallback wakeupCallback = listener.renderer.wakeupCallback;
        if (wakeupCallback != null) {
            wakeupCallback.wake();
        }
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        androidx.media3.common.util.Assertions.checkState(audioTrack == owner.state.audioTrack);
        StateHolder state = owner.state;
        SinkEventListener listener = state.listener;
        if (listener == null || !state.playing) {
            return;
        }
        WakeupCallback wakeupCallback = listener.renderer.wakeupCallback;
        if (wakeupCallback != null) {
            wakeupCallback.wake();
        }
    }

}
