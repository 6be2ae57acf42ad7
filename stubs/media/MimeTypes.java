// Stand-in for Media3 common's MimeTypes (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package media;

public final class MimeTypes {
    private MimeTypes() {
    }

    /** Returns -1 (unknown); the stand-in knows no MIME types. */
    public static int getTrackType(String mimeType) {
        return -1;
    }

    public static String getMediaMimeType(String codec) {
        return null;
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
