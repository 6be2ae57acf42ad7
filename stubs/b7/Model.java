// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under a descriptive name: the on-device model. mapping maps
// the layer names in a weights file to the names the model reads; it needs its three layers.
package b7;

import java.util.HashMap;
import java.util.Map;

public class Model {
    /** The companion. */
    public static final Model Companion = new Model();
    /** The weights file's names to the model's. */
    public static final Map<String, String> mapping = new HashMap<>();

    static {
        mapping.put("embedding.weight", "embed.weight");
        mapping.put("dense1.weight", "fc1.weight");
        mapping.put("dense1.bias", "fc1.bias");
    }

    public final Map<String, MTensor> weights;

    private Model() {
        weights = null;
    }

    public Model(Map<String, MTensor> weights, Object unused) {
        for (String layer : new String[]{"embed.weight", "fc1.weight", "fc1.bias"}) {
            if (!weights.containsKey(layer)) throw new IllegalArgumentException("No layer " + layer);
        }
        this.weights = weights;
    }
}
