// Stand-in for kotlinx.coroutines' private DeferredCoroutine (what async builds), under its own name: only the members the code calls and those Deferred requires.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;

public class DeferredCoroutine extends AbstractCoroutine<Object> implements Deferred<Object> {
    public DeferredCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    public Object await(Continuation<? super Object> continuation) {
        // Always throws, unlike kotlinx.coroutines, where await suspends until completion and
        // returns the value.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getCompleted() {
        throw new UnsupportedOperationException();
    }

    @Override
    public SelectClause1<Object> getOnAwait() {
        throw new UnsupportedOperationException();
    }
}
