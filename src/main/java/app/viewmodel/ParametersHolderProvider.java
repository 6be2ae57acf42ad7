/*
 * Supplies the parameters for a view model built through ScopedSavedStateFactory, combining the
 * definition's own parameters with the SavedStateHandle created for that view model.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

public final class ParametersHolderProvider extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {

  /**
   * The handle AbstractSavedStateViewModelFactory created for this view model's key.
   */
  public final SavedStateHandle owner;
  public final ScopedSavedStateFactory<ViewModel> factory;

  public ParametersHolderProvider(ScopedSavedStateFactory<ViewModel> factory,
      SavedStateHandle owner) {
    super(0);
    this.factory = factory;
    this.owner = owner;
  }


  @Override
  public ParametersHolder invoke() {
    Function0<ParametersHolder> definition = this.factory.definition.getParameters();
    // If the definition has no parameter supplier, or the supplier returns null, an empty holder
    // is used and the handle becomes the only value. For example, a supplier yielding (id) ends up
    // as (handle, id).
    ParametersHolder parameters = definition == null ? null : definition.invoke();
    if (parameters == null) {
      parameters = new ParametersHolder();
    }
    SavedStateHandle value = owner;
    Intrinsics.checkNotNullParameter(value, "value");
    // the saved state handle goes first, before the definition's own parameters
    parameters.get_values().add(0, value);
    return parameters;
  }
}
