// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the lambda that hands a task its
// model and rule file.
package m1;

import java.io.File;

public class z_2 implements a7.FileDownloadTask.Callback {
    private final b7.f_2.TaskHandler task;
    private final b7.Model model;

    public z_2(b7.f_2.TaskHandler task, b7.Model model, int type) {
        this.task = task;
        this.model = model;
    }

    @Override
    public void onComplete(File ruleFile) {
        task.ready(model, ruleFile);
    }
}
