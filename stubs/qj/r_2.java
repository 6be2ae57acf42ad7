// Stand-in for kotlinx.coroutines' internal ScopeCoroutine, under the name the app's code uses: only the members the code calls, handing on to the library's class.
package qj;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class r_2 extends ScopeCoroutine<Object> {
    public r_2(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }
}
