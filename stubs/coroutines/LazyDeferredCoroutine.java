// Stand-in for kotlinx.coroutines' private LazyDeferredCoroutine (what a lazy async builds), under its own name: only the members the code calls.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class LazyDeferredCoroutine extends DeferredCoroutine {
    /**
     * Drops block, unlike kotlinx.coroutines, which keeps it to start later.
     */
    public LazyDeferredCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
    }
}
