// Stand-in for a shrinker-outlined string helper (no library counterpart), under the name the app's code uses: a builder started with the given text.
package android.support.v4.media;

public final class MediaStrings {
    private MediaStrings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
