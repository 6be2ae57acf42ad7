// Stand-in for a Facebook SDK internal (renamed by the shrinker; the lines name internals, not facebook-core's API), under the name the app's code uses: the lambda that hands a task its
// model and rule file.
package m1;

import java.io.File;

public class z_2 implements a7.i_2.a_2 {
    private final b7.f_2.b_2 task;
    private final b7.b_2 model;

    public z_2(b7.f_2.b_2 task, b7.b_2 model, int type) {
        this.task = task;
        this.model = model;
    }

    @Override
    public void a(File ruleFile) {
        task.ready(model, ruleFile);
    }
}
