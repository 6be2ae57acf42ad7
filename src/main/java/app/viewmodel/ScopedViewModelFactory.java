/*
 * Lets ViewModelProvider obtain view models from a Koin scope without a SavedStateHandle, using
 * the class, qualifier and parameter supplier stored in a ViewModelParameter.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.core.scope.Scope;

public final class ScopedViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {

  public final Scope scope;
  public final ViewModelParameter<T> definition;

  public ScopedViewModelFactory(Scope scope, ViewModelParameter<T> definition) {
    super();
    Intrinsics.checkNotNullParameter(scope, "scope");
    this.scope = scope;
    this.definition = definition;
  }


  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // modelClass is ignored. The definition's class decides what is resolved, and its parameter
    // supplier is passed through unchanged.
    return (T) scope.get(definition.getClazz(), definition.getQualifier(), definition.getParameters());
  }
}
