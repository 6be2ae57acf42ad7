package app.di;

public final class DefinitionRegistry {

  /**
   * Wraps the definition in dl.a_2 and files it under indexKey, passing allowOverride through
   * unchanged.
   */
  public static void register(bl.a_2 definition, fl.a_2 module, String indexKey, boolean allowOverride) {
    module.a(indexKey, new dl.a_2<>(definition), allowOverride);
  }

}
