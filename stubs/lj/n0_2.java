// Stand-in for kotlinx.coroutines' internal DispatchedCoroutine, under the name the app's code uses: only the members the code calls.
package lj;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class n0_2 extends qj.r_2 {
    public n0_2(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }

    public Object x0() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
