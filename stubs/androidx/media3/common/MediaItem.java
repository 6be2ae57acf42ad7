// Stand-in for Media3 common's MediaItem (androidx.media3 is not served here): an item is the URI
// it plays.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final String mediaId;
    public final LocalConfiguration localConfiguration;

    private MediaItem(Uri uri) {
        this.mediaId = "";
        this.localConfiguration = new LocalConfiguration(uri);
    }

    public static MediaItem fromUri(String uri) {
        return fromUri(Uri.parse(uri));
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }

    public static final class LocalConfiguration {
        public final Uri uri;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }
}
