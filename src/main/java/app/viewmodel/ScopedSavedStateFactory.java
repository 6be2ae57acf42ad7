package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saved-state view model factory. Each view model gets the SavedStateHandle created for it as its
 * first parameter.
 */
public final class ScopedSavedStateFactory<T extends ViewModel> extends AbstractSavedStateViewModelFactory {

  public final jl.a_2 scope;
  public final vk.b_2<T> definition;

  /**
   * Throws IllegalStateException when the definition has no registry owner, so construction fails
   * before the superclass is set up.
   */
  private static <T extends ViewModel> SavedStateRegistryOwner requireRegistryOwner(jl.a_2 scope, vk.b_2<T> definition) {
    Intrinsics.checkNotNullParameter(scope, "scope");
    if (definition.f == null) {
      {
        throw new IllegalStateException("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner".toString());
      }
    } else {
      return definition.f;
    }
  }

  public ScopedSavedStateFactory(jl.a_2 scope, vk.b_2<T> definition) {
    // The owner check runs inside the super call because nothing may come before it in a
    // constructor.
    super(requireRegistryOwner(scope, definition), definition.d);
    this.scope = scope;
    this.definition = definition;
  }

  @Override
  protected <VM extends ViewModel> VM create(String key, Class<VM> modelClass, SavedStateHandle handle) {
    // resolves the view model with the saved state handle added to its parameters
    return (VM) scope.a(definition.a, definition.b,
        new ParametersHolderProvider((ScopedSavedStateFactory<ViewModel>) (ScopedSavedStateFactory<?>) this, handle));
  }
}
