// Stand-in for Media3 common's MediaItem (androidx.media3 is not served here): only the members the code calls.
package androidx.media3.common;

import android.net.Uri;
import app.core2.DeepLinkSpec;
import app.core2.ExtrasList;
import java.util.Collections;

public final class MediaItem {
    /** Where and how to load the item (Media3's LocalConfiguration is app.core2.DeepLinkSpec here). */
    public final DeepLinkSpec localConfiguration;

    private MediaItem(DeepLinkSpec localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(String uri) {
        return fromUri(Uri.parse(uri));
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(new DeepLinkSpec(uri, Collections.emptyList(), new ExtrasList(Collections.emptyList())));
    }
}
