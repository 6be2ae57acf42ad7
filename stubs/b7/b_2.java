// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the on-device model. n maps
// the layer names in a weights file to the names the model reads; it needs its three layers.
package b7;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    /** The companion. */
    public static final b_2 m = new b_2();
    /** The weights file's names to the model's. */
    public static final Map<String, String> n = new HashMap<>();

    static {
        n.put("embedding.weight", "embed.weight");
        n.put("dense1.weight", "fc1.weight");
        n.put("dense1.bias", "fc1.bias");
    }

    public final Map<String, a_2> weights;

    private b_2() {
        weights = null;
    }

    public b_2(Map<String, a_2> weights, Object unused) {
        for (String layer : new String[]{"embed.weight", "fc1.weight", "fc1.bias"}) {
            if (!weights.containsKey(layer)) throw new IllegalArgumentException("No layer " + layer);
        }
        this.weights = weights;
    }
}
