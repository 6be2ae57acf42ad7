// Stand-in for a Media3 internal (androidx.media3 is not served here), under the name the app's
// code uses: only the members the code calls.
package app.media.playback;

/** A media period: it loads its media and tells its callback. */
public interface Dispatcher {
    interface Callback {
        void onPrepared(Dispatcher period);

        void onContinueLoadingRequested(Dispatcher period);

        /**
         * Media3's MediaPeriod.Callback has no such method.
         */
        void onLoadError(Dispatcher period, Exception error);
    }

    void prepare(Callback callback);

    void release();
}
