// Stand-in for kotlinx.coroutines' private DeferredCoroutine (what async builds), under the name the app's code uses: only the members the code calls and those Deferred requires.
package lj;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.selects.SelectClause1;

public class k0_2 extends AbstractCoroutine<Object> implements Deferred<Object> {
    public k0_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    public Object await(Continuation<? super Object> continuation) {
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
