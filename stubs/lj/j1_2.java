// Stand-in for kotlinx.coroutines' internal JobImpl, under the name the app's code uses: only the members the code calls, handing on to the library's class.
package lj;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class j1_2 extends JobImpl {
    public j1_2(Job parent) {
        super(parent);
    }
}
