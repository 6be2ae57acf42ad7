/*
 * Constructs an AppState with no arguments on each invocation and reads nothing from the scope or
 * the parameters; both are only null-checked.
 */
package app.di;

import app.state.AppState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the one AppState of the process.
 */
public final class AppStateDefinition extends Lambda<AppState>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AppState> {

  /**
   * The definition is stateless, so this one instance can serve every registration.
   */
  public static final AppStateDefinition INSTANCE = new AppStateDefinition();

  public AppStateDefinition() {
    super(2);
  }


  @Override
  public AppState invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    return new AppState();
  }
}
