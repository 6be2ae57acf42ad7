// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the model tasks.
package b7;

import android.util.Log;

import java.io.File;
import java.util.TreeSet;

public class f_2 {
    /** A task that runs on a model and its rule file. */
    public static class TaskHandler {
        public final String useCase;
        /** The rule file's uri, or null. */
        public final String ruleUri;
        public final int versionId;
        public Model model;
        public File ruleFile;

        public TaskHandler(String useCase, String ruleUri, int versionId) {
            this.useCase = useCase;
            this.ruleUri = ruleUri;
            this.versionId = versionId;
        }

        /** The model and rules are in place: the task is ready. */
        public void ready(Model model, File ruleFile) {
            this.model = model;
            this.ruleFile = ruleFile;
            Log.i("FacebookSDK", "Model task " + useCase + " ready: layers " + new TreeSet<>(model.weights.keySet()) + ", rules " + ruleFile.getName());
        }
    }
}
