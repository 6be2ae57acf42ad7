// Stand-in for kotlinx.coroutines' private CoroutineContextKt helpers (hasCopyableElements, foldCopies), under its own name: only the members the code calls.
package coroutines;

import kotlin.coroutines.CoroutineContext;

public class CoroutineContextKt {
    /**
     * Fixed false, unlike kotlinx.coroutines, which checks for copyable elements.
     */
    public static boolean hasCopyableElements(CoroutineContext context) {
        return false;
    }

    public static CoroutineContext foldCopies(CoroutineContext original, CoroutineContext appended, boolean isNewCoroutine) {
        return original.plus(appended);
    }
}
