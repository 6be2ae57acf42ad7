// Stand-in for a Media3 internal (not served here), under the name the app's code uses: only the members the code calls.
package app.bridge;

public class m1_2 {
    public Object m;
    public TrackResult i;

    /** What field i holds: the code reads field d. */
    public static class TrackResult {
        public Object d;
    }
}
