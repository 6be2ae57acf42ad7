// Stand-in for Media3 common's Cue (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package subtitle;

public class Cue {
    public static class Builder {
        public CharSequence text;
        public float textSize = -3.4028235E38F;
        public int textSizeType = Integer.MIN_VALUE;
    }
}
