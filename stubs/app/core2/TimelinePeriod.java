// Stand-in for a Media3 internal (not served here), under the name the app's code uses: only the members the code calls.
package app.core2;

/** One period of a timeline: the uid of what it plays. */
public class TimelinePeriod {
    public Object uid;
}
