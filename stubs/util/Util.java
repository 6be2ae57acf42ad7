// Stand-in for Media3 common's Util (androidx.media3 is not served here), under the name the app's code uses: only the members the code calls.
package util;

import android.os.Build;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static String[] splitCodecs(String codecs) {
        // Unlike Media3, a blank string gives no codes here and trailing empty codes are dropped:
        // "a," gives {"a"}, where Media3 gives {"a", ""}.
        return codecs == null || codecs.trim().isEmpty() ? new String[0] : codecs.trim().split("(\\s*,\\s*)");
    }
}
