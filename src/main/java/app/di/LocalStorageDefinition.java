/*
 * Acts as the Koin definition for LocalStorage. Each invoke creates a new instance on the
 * Application Koin holds and ignores the parameters holder.
 */
package app.di;

import app.storage.LocalStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds LocalStorage on the Application resolved from the receiving scope. A null receiver or
 * holder fails fast.
 */
public final class LocalStorageDefinition extends Lambda<LocalStorage>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, LocalStorage> {

  /**
   * One stateless instance, shared by every module that registers this definition.
   */
  public static final LocalStorageDefinition INSTANCE = new LocalStorageDefinition();

  public LocalStorageDefinition() {
    super(2);
  }


  @Override
  public LocalStorage invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    return new LocalStorage(org.koin.android.ext.koin.ModuleExtKt.androidApplication(receiver));
  }
}
