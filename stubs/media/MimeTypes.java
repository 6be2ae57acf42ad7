// Stand-in for Media3 common's MimeTypes (androidx.media3 is not served here), under the name the
// app's code uses: track types from the MIME type's top level, and the MIME type of common codecs.
package media;

public final class MimeTypes {
    private MimeTypes() {
    }

    /** 1 audio, 2 video, 3 text, -1 unknown. */
    public static int getTrackType(String mimeType) {
        if (mimeType == null) {
            return -1;
        }
        if (isAudio(mimeType)) {
            return 1;
        }
        if (isVideo(mimeType)) {
            return 2;
        }
        // Only these are text here; Media3 knows more text types and also gives image and metadata
        // types, which are -1 here.
        if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip")
                || mimeType.equals("application/ttml+xml") || mimeType.equals("application/cea-608")) {
            return 3;
        }
        return -1;
    }

    /** The MIME type of a codecs entry such as avc1.64001F or mp4a.40.2, or null if unknown. */
    public static String getMediaMimeType(String codec) {
        if (codec == null) {
            return null;
        }
        String prefix = codec.trim().toLowerCase(java.util.Locale.US).split("\\.")[0];
        switch (prefix) {
            case "avc1": case "avc3": return "video/avc";
            case "hev1": case "hvc1": return "video/hevc";
            case "vp09": case "vp9": return "video/x-vnd.on2.vp9";
            case "av01": return "video/av01";
            // Every mp4a entry is AAC here; Media3 reads the object type, so mp4a.6B gives
            // audio/mpeg.
            case "mp4a": return "audio/mp4a-latm";
            case "ac-3": return "audio/ac3";
            case "ec-3": return "audio/eac3";
            case "opus": return "audio/opus";
            case "flac": return "audio/flac";
            case "wvtt": return "text/vtt";
            case "stpp": return "application/ttml+xml";
            default: return null;
        }
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
