package app.di;

public final class DefinitionRegistry {

  /**
   * Wraps the definition in org.koin.core.instance.FactoryInstanceFactory and files it under indexKey, passing allowOverride through
   * unchanged.
   */
  public static void register(org.koin.core.definition.BeanDefinition definition, org.koin.core.module.Module module, String indexKey, boolean allowOverride) {
    module.saveMapping(indexKey, new org.koin.core.instance.FactoryInstanceFactory<>(definition), allowOverride);
  }

}
