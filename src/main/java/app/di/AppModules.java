package app.di;

import app.state.AppState;

public final class AppModules {

  public static final AppState rootQualifier = new AppState();

  /**
   * Built once when the class loads, from the registrations in AppModulesInit.
   */
  public static final fl.a_2 appModule = androidx.appcompat.widget.o_2.c(false, AppModulesInit.INSTANCE, 1);
}
