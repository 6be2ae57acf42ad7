// Stand-in for kotlinx.coroutines' private LazyStandaloneCoroutine (what a lazy launch builds), under its own name: only the members the code calls.
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class LazyStandaloneCoroutine extends StandaloneCoroutine {
    /**
     * Drops block, unlike kotlinx.coroutines, which keeps it to start later.
     */
    public LazyStandaloneCoroutine(CoroutineContext parentContext, Function2 block) {
        super(parentContext, false);
    }
}
