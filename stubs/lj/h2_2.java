// Stand-in for kotlinx.coroutines' internal YieldContext, under the name the app's code uses: only the members the code calls.
package lj;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public class h2_2 extends AbstractCoroutineContextElement {
    private static final CoroutineContext.Key<h2_2> KEY = new CoroutineContext.Key<h2_2>() {
    };

    public boolean A;

    public h2_2() {
        super(KEY);
    }
}
