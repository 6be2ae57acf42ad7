// Stand-in for kotlinx.coroutines' internal CancellableKt (startCoroutineCancellable with defaults), under the name the app's code uses: only the members the code calls.
package e;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class e_2 {
    public static void k(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int defaultsMask) {
        ContinuationKt.startCoroutine(block, receiver, completion);
    }
}
