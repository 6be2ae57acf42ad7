package app.di;

public final class RemoteModules {

  /**
   * Built once when the class loads, from the single binding in RemoteModulesInit.
   */
  public static final fl.a_2 remoteModule = androidx.appcompat.widget.o_2.c(false, RemoteModulesInit.INSTANCE, 1);
}
