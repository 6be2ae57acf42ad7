/*
 * Fills a Koin module with nine singleton bindings for the app's repositories, storage, state and
 * configuration types. Each binding is created later by the matching definition object's INSTANCE.
 * Every binding goes through the same steps: build a BeanDefinition in the root scope, derive its
 * index key from the bound type, wrap it in a SingleInstanceFactory, save it with override off,
 * and add it to the eager instances if the module creates at start. AppModules passes INSTANCE to
 * Koin's module builder, which calls invoke with the new module. Each key is built from the type
 * and the root qualifier with no name, so each type here can be bound only once without clashing.
 */
package app.di;

import app.data.ApiRepository;
import app.data.AppPreferences;
import app.data.RemoteConfigManager;
import app.data.UserRepository;
import app.state.AppState;
import app.storage.FileStorage;
import app.storage.LocalStorage;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Holds no state, so the single INSTANCE can be reused as the module declaration.
 */
public final class AppModulesInit extends Lambda<Unit> implements Function1<org.koin.core.module.Module, Unit> {

  public static final AppModulesInit INSTANCE = new AppModulesInit();

  public AppModulesInit() {
    // The arity 1 passed to Lambda matches invoke's single Module argument.
    super(1);
  }


  @Override
  public Unit invoke(org.koin.core.module.Module module) {
    // Fails with the receiver's name if no module is given, before any binding is saved.
    Intrinsics.checkNotNullParameter(module, "$this$module");
    // Only the creator object is taken here; Koin runs it with the scope and parameters the first
    // time a UserRepository is requested.
    UserRepositoryDefinition userRepositoryDefinition = UserRepositoryDefinition.INSTANCE;
    // All nine bindings share these values: Singleton kind, the root scope qualifier from ScopeRegistry,
    // no name qualifier and no secondary types.
    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
    org.koin.core.registry.ScopeRegistry.Companion scopeRegistry = org.koin.core.registry.ScopeRegistry.Companion;
    org.koin.core.qualifier.Qualifier scopeQualifier = scopeRegistry.getRootScopeQualifier();
    EmptyList secondaryTypes = EmptyList.INSTANCE;

    // The arguments are the scope qualifier, the bound type, a null name qualifier, the creator,
    // the Singleton kind and no extra types, so the binding answers only to UserRepository itself.
    org.koin.core.definition.BeanDefinition userRepositoryBean = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(UserRepository.class),
        null, userRepositoryDefinition, kind, secondaryTypes);
    // A later get for UserRepository with no name in the root scope computes this same key, which
    // is how the lookup finds the factory saved below.
    String userRepositoryKey = org.koin.core.definition.BeanDefinitionKt.indexKey(userRepositoryBean.getPrimaryType(), null, scopeQualifier);
    // The single-instance factory runs the creator on the first get and returns that same object
    // on every later get.
    org.koin.core.instance.SingleInstanceFactory userRepositoryFactory = new org.koin.core.instance.SingleInstanceFactory<>(userRepositoryBean);
    // The false flag means this mapping is saved without permission to override an earlier one
    // under the same key.
    module.saveMapping(userRepositoryKey, userRepositoryFactory, false);
    // When createdAtStart is set, each factory is also recorded in the eager instances. Every block below repeats
    // this step.
    if (module.getCreatedAtStart()) {
      module.getEagerInstances().add(userRepositoryFactory);
    }

    // Registered exactly like UserRepository, with ServiceSingleDefinition as the creator.
    ServiceSingleDefinition serviceDefinition = ServiceSingleDefinition.INSTANCE;
    org.koin.core.definition.BeanDefinition serviceBean = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(o5.q_2.class), null,
        serviceDefinition, kind, secondaryTypes);
    String serviceKey = org.koin.core.definition.BeanDefinitionKt.indexKey(serviceBean.getPrimaryType(), null, scopeQualifier);
    org.koin.core.instance.SingleInstanceFactory serviceFactory = new org.koin.core.instance.SingleInstanceFactory<>(serviceBean);
    module.saveMapping(serviceKey, serviceFactory, false);
    if (module.getCreatedAtStart()) {
      module.getEagerInstances().add(serviceFactory);
    }

    AppStateDefinition appStateDefinition = AppStateDefinition.INSTANCE;
    org.koin.core.definition.BeanDefinition appStateBean = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(AppState.class), null,
        appStateDefinition, kind, secondaryTypes);
    String appStateKey = org.koin.core.definition.BeanDefinitionKt.indexKey(appStateBean.getPrimaryType(), null, scopeQualifier);
    org.koin.core.instance.SingleInstanceFactory appStateFactory = new org.koin.core.instance.SingleInstanceFactory<>(appStateBean);
    module.saveMapping(appStateKey, appStateFactory, false);
    if (module.getCreatedAtStart()) {
      module.getEagerInstances().add(appStateFactory);
    }

    // HttpClientFactoryDefinition reads RemoteConfigManager.INSTANCE directly rather than
    // resolving this binding.
    RemoteConfigDefinition remoteConfigDefinition = RemoteConfigDefinition.INSTANCE;
    org.koin.core.definition.BeanDefinition remoteConfigBean = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(RemoteConfigManager.class),
        null, remoteConfigDefinition, kind, secondaryTypes);
    String remoteConfigKey = org.koin.core.definition.BeanDefinitionKt.indexKey(remoteConfigBean.getPrimaryType(), null, scopeQualifier);
    org.koin.core.instance.SingleInstanceFactory remoteConfigFactory = new org.koin.core.instance.SingleInstanceFactory<>(remoteConfigBean);
    module.saveMapping(remoteConfigKey, remoteConfigFactory, false);
    if (module.getCreatedAtStart()) {
      module.getEagerInstances().add(remoteConfigFactory);
    }

    // SubscriptionRepository, like UserRepository and ApiRepository below, is resolved by
    // PurchaseViewModelDefinition and SubscriptionViewModelDefinition when they build their view
    // models.
    SubscriptionRepositoryDefinition subscriptionDefinition = SubscriptionRepositoryDefinition.INSTANCE;
    org.koin.core.definition.BeanDefinition subscriptionBean = new org.koin.core.definition.BeanDefinition<>(scopeQualifier,
        Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, subscriptionDefinition, kind,
        secondaryTypes);
    String subscriptionKey = org.koin.core.definition.BeanDefinitionKt.indexKey(subscriptionBean.getPrimaryType(), null, scopeQualifier);
    org.koin.core.instance.SingleInstanceFactory subscriptionFactory = new org.koin.core.instance.SingleInstanceFactory<>(subscriptionBean);
    module.saveMapping(subscriptionKey, subscriptionFactory, false);
    if (module.getCreatedAtStart()) {
      module.getEagerInstances().add(subscriptionFactory);
    }

    AppPreferencesDefinition preferencesDefinition = AppPreferencesDefinition.INSTANCE;
    org.koin.core.definition.BeanDefinition preferencesBean = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(AppPreferences.class),
        null, preferencesDefinition, kind, secondaryTypes);
    String preferencesKey = org.koin.core.definition.BeanDefinitionKt.indexKey(preferencesBean.getPrimaryType(), null, scopeQualifier);
    org.koin.core.instance.SingleInstanceFactory preferencesFactory = new org.koin.core.instance.SingleInstanceFactory<>(preferencesBean);
    module.saveMapping(preferencesKey, preferencesFactory, false);
    if (module.getCreatedAtStart()) {
      module.getEagerInstances().add(preferencesFactory);
    }

    FileStorageDefinition fileStorageDefinition = FileStorageDefinition.INSTANCE;
    org.koin.core.definition.BeanDefinition fileStorageBean = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(FileStorage.class), null,
        fileStorageDefinition, kind, secondaryTypes);
    String fileStorageKey = org.koin.core.definition.BeanDefinitionKt.indexKey(fileStorageBean.getPrimaryType(), null, scopeQualifier);
    org.koin.core.instance.SingleInstanceFactory fileStorageFactory = new org.koin.core.instance.SingleInstanceFactory<>(fileStorageBean);
    module.saveMapping(fileStorageKey, fileStorageFactory, false);
    if (module.getCreatedAtStart()) {
      module.getEagerInstances().add(fileStorageFactory);
    }

    LocalStorageDefinition localStorageDefinition = LocalStorageDefinition.INSTANCE;
    org.koin.core.definition.BeanDefinition localStorageBean = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(LocalStorage.class), null,
        localStorageDefinition, kind, secondaryTypes);
    String localStorageKey = org.koin.core.definition.BeanDefinitionKt.indexKey(localStorageBean.getPrimaryType(), null, scopeQualifier);
    org.koin.core.instance.SingleInstanceFactory localStorageFactory = new org.koin.core.instance.SingleInstanceFactory<>(localStorageBean);
    module.saveMapping(localStorageKey, localStorageFactory, false);
    if (module.getCreatedAtStart()) {
      module.getEagerInstances().add(localStorageFactory);
    }

    // The order of these blocks does not affect lookups. AppModules builds the module with
    // createdAtStart false, so nothing is created here, and each singleton's dependencies are
    // fetched only on its first get.
    ApiRepositoryDefinition apiRepositoryDefinition = ApiRepositoryDefinition.INSTANCE;
    org.koin.core.definition.BeanDefinition apiRepositoryBean = new org.koin.core.definition.BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(ApiRepository.class),
        null, apiRepositoryDefinition, kind, secondaryTypes);
    String apiRepositoryKey = org.koin.core.definition.BeanDefinitionKt.indexKey(apiRepositoryBean.getPrimaryType(), null, scopeQualifier);
    org.koin.core.instance.SingleInstanceFactory apiRepositoryFactory = new org.koin.core.instance.SingleInstanceFactory<>(apiRepositoryBean);
    module.saveMapping(apiRepositoryKey, apiRepositoryFactory, false);
    if (module.getCreatedAtStart()) {
      module.getEagerInstances().add(apiRepositoryFactory);
    }

    // Function1 requires a return value, and Unit signals that all the work is the registration
    // above.
    return Unit.INSTANCE;
  }
}
