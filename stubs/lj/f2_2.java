// Stand-in for kotlinx.coroutines' internal UndispatchedCoroutine, under the name the app's code uses: only the members the code calls.
package lj;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class f2_2 extends qj.r_2 {
    public f2_2(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }
}
