/*
 * Two coroutine bodies that callers start with a continuation they supply: one runs the view
 * model's purchase restore, and the other registers the premium screen's plan observer.
 */
package app.premium

import androidx.lifecycle.Observer
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Restores purchases in the view model's scope. */
class RestoreTask(private val viewModel: PremiumViewModel, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Starts restore directly on the given continuation. It returns COROUTINE_SUSPENDED if restore
     * suspends, and Unit otherwise.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { viewModel.restore() }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Shows the plans on offer on the premium screen while it is started. */
class StateCollector(private val activity: PremiumPlanActivity, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        // The observer is tied to the activity's lifecycle: LiveData delivers only while the
        // activity is at least started and removes the observer once it is destroyed. Each invoke
        // adds another observer and returns at once without suspending.
        activity.viewModel.plans.observe(activity, Observer { activity.showPlans(it) })
        return Unit
    }
}
