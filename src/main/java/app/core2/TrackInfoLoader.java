/*
 * Builds a BasicTrackInfo from the provider's current session and the source's settings.
 * loadTrackInfo requires sessionSource to be a SessionSourceImpl, because it casts it to read the
 * config and metadata.
 */
package app.core2;

import java.util.concurrent.Executor;

public final class TrackInfoLoader {
    public final Executor executor;
    public final SessionProvider sessionProvider;
    public final SessionSource sessionSource;
    public SessionPair listener;

    public TrackInfoLoader(SessionSource sessionSource, SessionProvider sessionProvider, Executor executor) {
        this.sessionSource = sessionSource;
        this.sessionProvider = sessionProvider;
        this.executor = executor;
    }

    @Deprecated
    public final TrackInfo loadTrackInfo() {
        // The request, tag and options come from whichever session the provider reports at the
        // time of the call.
        SessionInfo session = sessionProvider.currentSession();
        n9.RequestParcel request = session.request;
        String tag = session.tag;
        n9.ExtraOptions options = session.options;
        SessionSourceImpl source = (SessionSourceImpl) this.sessionSource;
        // A new ConfigReader is built on every call, and the value of its read result becomes the
        // third constructor argument.
        int value = new ConfigReader(source.settings.config).read().value;
        return new BasicTrackInfo(request, tag,
                value,
                source.settings.metadata,
                options);
    }
}
