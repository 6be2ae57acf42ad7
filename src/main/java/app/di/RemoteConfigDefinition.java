/*
 * Returns the RemoteConfigManager object, so every resolution yields the same instance whether
 * Koin registers this as a single or a factory. The scope and parameters are used for nothing but
 * the null checks.
 */
package app.di;

import app.data.RemoteConfigManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands out the RemoteConfigManager object.
 */
public final class RemoteConfigDefinition extends Lambda<RemoteConfigManager>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RemoteConfigManager> {

  public static final RemoteConfigDefinition INSTANCE = new RemoteConfigDefinition();

  public RemoteConfigDefinition() {
    super(2);
  }


  @Override
  public RemoteConfigManager invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    return RemoteConfigManager.INSTANCE;
  }
}
