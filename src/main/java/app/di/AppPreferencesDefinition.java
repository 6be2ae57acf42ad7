/*
 * Gives Koin a two-argument definition function that makes a new AppPreferences on each
 * invocation. The ParametersHolder is never read beyond its null check.
 */
package app.di;

import app.data.AppPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds AppPreferences on the Application resolved from the receiving scope. A null receiver or
 * holder fails fast.
 */
public final class AppPreferencesDefinition extends Lambda<AppPreferences>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, AppPreferences> {

  public static final AppPreferencesDefinition INSTANCE = new AppPreferencesDefinition();

  public AppPreferencesDefinition() {
    super(2);
  }


  @Override
  public AppPreferences invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // androidApplication reads the Application Koin was started with and fails if none was given.
    return new AppPreferences(org.koin.android.ext.koin.ModuleExtKt.androidApplication(receiver));
  }
}
