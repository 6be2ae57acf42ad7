/*
 * Works as the Koin definition function for UserRepository. Each invocation constructs one on the
 * Application that Koin was started with.
 */
package app.di;

import app.data.UserRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds UserRepository on the Application resolved from the receiving scope.
 */
public final class UserRepositoryDefinition extends Lambda<UserRepository>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, UserRepository> {

  public static final UserRepositoryDefinition INSTANCE = new UserRepositoryDefinition();

  public UserRepositoryDefinition() {
    super(2);
  }


  @Override
  public UserRepository invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Fails when Koin has no Android context. The holder's parameters are never read, only
    // null-checked.
    return new UserRepository(org.koin.android.ext.koin.ModuleExtKt.androidApplication(receiver));
  }
}
