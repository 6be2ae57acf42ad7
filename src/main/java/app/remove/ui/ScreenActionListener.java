/*
 * On click, starts a RestoreTask coroutine on the view model of the PremiumPlanActivity held as
 * target.
 */
package app.remove.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.premium.PremiumViewModel;
import app.premium.RestoreTask;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Action listener selected by kind; kind 5 restores purchases from the premium plan screen.
 */
public final class ScreenActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // target must be a PremiumPlanActivity, or this cast throws.
        PremiumViewModel viewModel = ((PremiumPlanActivity) this.target).getViewModel();
        // The coroutine runs in the view model's scope, so a rotation does not cancel it but
        // clearing the view model does. Each click launches another restore.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT, new RestoreTask(viewModel, null));
    }
}
