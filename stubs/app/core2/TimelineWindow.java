// Stand-in for a Media3 internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

/** One window of a timeline: the media item it shows. */
public class TimelineWindow {
    public Object mediaItem;
}
