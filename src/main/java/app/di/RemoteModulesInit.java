/*
 * Registers one Koin singleton, ApiCall, created by RestServerFactoryDefinition. It follows the
 * same steps used for each binding in AppModulesInit: bean definition, index key, single-instance
 * factory, save, then an optional eager add.
 */
package app.di;

import app.network.ApiCall;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RemoteModulesInit extends Lambda<Unit> implements Function1<org.koin.core.module.Module, Unit> {

  public static final RemoteModulesInit INSTANCE = new RemoteModulesInit();

  public RemoteModulesInit() {
    super(1);
  }


  @Override
  public Unit invoke(org.koin.core.module.Module receiver) {
    Intrinsics.checkNotNullParameter(receiver, "$this$module");

    RestServerFactoryDefinition definition = RestServerFactoryDefinition.INSTANCE;
    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
    org.koin.core.registry.ScopeRegistry.Companion scopeRegistry = org.koin.core.registry.ScopeRegistry.Companion;
    // Uses the same root scope qualifier as every binding in AppModulesInit, so ApiCall lives in
    // the same scope as the repositories.
    org.koin.core.qualifier.Qualifier scopeQualifier = scopeRegistry.getRootScopeQualifier();
    EmptyList secondaryTypes = EmptyList.INSTANCE;
    org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(ApiCall.class), null,
        definition, kind, secondaryTypes);
    String indexKey = org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, scopeQualifier);
    // Because the factory is single-instance, RestServerFactoryDefinition runs once, and the
    // interface checks and proxy creation happen a single time.
    org.koin.core.instance.SingleInstanceFactory instanceFactory = new org.koin.core.instance.SingleInstanceFactory<>(beanDefinition);
    // false is passed as the override flag. When createdAtStart is set, the factory is also kept in
    // the eager instances.
    receiver.saveMapping(indexKey, instanceFactory, false);
    // RemoteModules builds the module with createdAtStart false, so this branch is skipped and
    // ApiCall is created on its first get.
    if (receiver.getCreatedAtStart()) {
      receiver.getEagerInstances().add(instanceFactory);
    }
    return Unit.INSTANCE;
  }
}
