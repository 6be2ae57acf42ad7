// Stand-in for a Google Mobile Ads internal (not served here), under the name the app's code uses: only the members the code calls.
package config;

import java.util.HashMap;
import java.util.Map;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Map<Object, Object> values = new HashMap<>();
}
