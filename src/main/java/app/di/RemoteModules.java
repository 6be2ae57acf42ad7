/*
 * Holds the Koin module that binds ApiCall, built by RemoteModulesInit.
 */
package app.di;

public final class RemoteModules {

  public static final org.koin.core.module.Module remoteModule = org.koin.dsl.ModuleKt.module(false, RemoteModulesInit.INSTANCE);
}
