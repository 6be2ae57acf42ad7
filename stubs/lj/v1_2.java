// Stand-in for kotlinx.coroutines' private StandaloneCoroutine (what launch builds), under the name the app's code uses: only the members the code calls.
package lj;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

public class v1_2 extends AbstractCoroutine<Unit> {
    public v1_2(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }
}
