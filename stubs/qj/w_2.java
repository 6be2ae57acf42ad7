// Stand-in for kotlinx.coroutines' internal ThreadContextKt (updateThreadContext, restoreThreadContext), under the name the app's code uses: only the members the code calls.
package qj;

import kotlin.coroutines.CoroutineContext;

public class w_2 {
    public static Object c(CoroutineContext context, Object countOrElement) {
        return null;
    }

    public static void a(CoroutineContext context, Object oldState) {
    }
}
