// Stand-in for kotlinx.coroutines' private LazyStandaloneCoroutine (what a lazy launch builds), under the name the app's code uses: only the members the code calls.
package lj;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class n1_2 extends v1_2 {
    public n1_2(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
    }
}
