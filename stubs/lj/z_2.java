// Stand-in for kotlinx.coroutines' private CoroutineContextKt helpers (hasCopyableElements, foldCopies), under the name the app's code uses: only the members the code calls.
package lj;

import kotlin.coroutines.CoroutineContext;

public class z_2 {
    public static boolean b(CoroutineContext context) {
        return false;
    }

    public static CoroutineContext a(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        return original.plus(appended);
    }
}
