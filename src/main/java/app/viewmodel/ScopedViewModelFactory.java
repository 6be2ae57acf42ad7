package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * View model factory that resolves every instance through the given scope using the stored
 * definition. A null scope fails fast.
 */
public final class ScopedViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {

  public final jl.a_2 scope;
  public final vk.b_2<T> definition;

  public ScopedViewModelFactory(jl.a_2 scope, vk.b_2<T> definition) {
    super();
    Intrinsics.checkNotNullParameter(scope, "scope");
    this.scope = scope;
    this.definition = definition;
  }


  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // The cast is unchecked, so the definition must yield the requested view model type.
    return (T) scope.a(definition.a, definition.b, definition.c);
  }
}
