/*
 * Holds the app's Koin module, built by AppModulesInit, and a shared AppState instance.
 */
package app.di;

import app.state.AppState;

public final class AppModules {

  public static final AppState rootQualifier = new AppState();

  public static final org.koin.core.module.Module appModule = org.koin.dsl.ModuleKt.module(false, AppModulesInit.INSTANCE);
}
