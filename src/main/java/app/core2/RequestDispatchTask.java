/*
 * Runnable that takes the current event time from the analytics reached through the owner's
 * listener, stores it under event code 1010, queues one call carrying it, and flushes the queue.
 */
package app.core2;

public final class RequestDispatchTask implements Runnable {

    public final PlaybackEventDispatcher owner;

    public RequestDispatchTask(PlaybackEventDispatcher owner, long timeout) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PlaybackEventListener listener = owner.listener;
        // The owner's listener must be a PlaybackListenerAdapter whose source analytics is a
        // PlaybackAnalytics, or the casts throw.
        PlaybackAnalytics analytics = (PlaybackAnalytics) ((PlaybackListenerAdapter) listener).source.analytics;
        PlaybackEventTime eventTime = analytics.currentEventTime();
        PlaybackEventCall eventCall = new PlaybackEventCall(eventTime, 1);
        analytics.eventTimes.put(1010, eventTime);
        ListenerQueue listeners = analytics.listeners;
        listeners.queueEvent(1010, eventCall);
        listeners.flushEvents();
    }

}
