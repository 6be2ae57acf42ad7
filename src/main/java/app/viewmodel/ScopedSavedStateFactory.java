/*
 * Lets an AndroidX ViewModelProvider create Koin-resolved view models that receive a
 * SavedStateHandle. The constructor takes the registry owner and default state from the
 * ViewModelParameter and passes them to AbstractSavedStateViewModelFactory. That base class builds
 * a handle for each key and calls create. create then asks the Koin scope for the definition's
 * class and qualifier, and ParametersHolderProvider adds the handle to the parameters.
 */
package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.core.scope.Scope;

public final class ScopedSavedStateFactory<T extends ViewModel> extends AbstractSavedStateViewModelFactory {

  public final Scope scope;
  public final ViewModelParameter<T> definition;

  /**
   * Static so it can run inside the super(...) call before any field is set. It throws
   * IllegalStateException when the definition has no registry owner.
   */
  private static <T extends ViewModel> SavedStateRegistryOwner requireRegistryOwner(Scope scope, ViewModelParameter<T> definition) {
    Intrinsics.checkNotNullParameter(scope, "scope");
    if (definition.getRegistryOwner() == null) {
      {
        throw new IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner");
      }
    } else {
      return definition.getRegistryOwner();
    }
  }

  public ScopedSavedStateFactory(Scope scope, ViewModelParameter<T> definition) {
    // The state supplier is optional; without it the handle starts with no default values.
    super(requireRegistryOwner(scope, definition), definition.getState() == null ? null : definition.getState().invoke());
    this.scope = scope;
    this.definition = definition;
  }

  /**
   * key and modelClass are not used to choose the instance; the definition's class decides, so it
   * has to match the requested class for the VM cast to hold.
   */
  @Override
  protected <VM extends ViewModel> VM create(String key, Class<VM> modelClass, SavedStateHandle handle) {
    // resolves the view model with the saved state handle added to its parameters
    return (VM) scope.get(definition.getClazz(), definition.getQualifier(),
        new ParametersHolderProvider((ScopedSavedStateFactory<ViewModel>) (ScopedSavedStateFactory<?>) this, handle));
  }
}
