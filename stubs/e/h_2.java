// Stand-in for kotlinx.coroutines' internal UndispatchedKt (startUndispatchedOrReturn), a name the app's code also uses as the Firebase KTX receiver type: only the members the code calls.
package e;

import kotlin.jvm.functions.Function2;

public class h_2 {
    public static Object e(qj.r_2 coroutine, Object receiver, Function2 block) {
        return block.invoke(receiver, coroutine);
    }
}
