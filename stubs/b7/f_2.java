// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the model tasks.
package b7;

import android.util.Log;

import java.io.File;
import java.util.TreeSet;

public class f_2 {
    /** A task that runs on a model and its rule file. */
    public static class b_2 {
        /** useCase. */
        public final String a;
        /** The rule file's uri, or null. */
        public final String c;
        /** versionId. */
        public final int d;
        public b7.b_2 model;
        public File ruleFile;

        public b_2(String useCase, String ruleUri, int versionId) {
            a = useCase;
            c = ruleUri;
            d = versionId;
        }

        /** The model and rules are in place: the task is ready. */
        public void ready(b7.b_2 model, File ruleFile) {
            this.model = model;
            this.ruleFile = ruleFile;
            Log.i("FacebookSDK", "Model task " + a + " ready: layers " + new TreeSet<>(model.weights.keySet()) + ", rules " + ruleFile.getName());
        }
    }
}
