// Stand-in for kotlinx.coroutines' private LazyDeferredCoroutine (what a lazy async builds), under the name the app's code uses: only the members the code calls.
package lj;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class m1_2 extends k0_2 {
    public m1_2(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
    }
}
