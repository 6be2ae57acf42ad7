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
 * Registers the app-wide bindings: UserRepository, o5.q_2, AppState, RemoteConfigManager,
 * SubscriptionRepository, AppPreferences, FileStorage, LocalStorage and ApiRepository.
 */
public final class AppModulesInit extends Lambda<Unit> implements Function1<fl.a_2, Unit> {

  public static final AppModulesInit INSTANCE = new AppModulesInit();

  public AppModulesInit() {
    super(1);
  }


  @Override
  public Unit invoke(fl.a_2 module) {
    Intrinsics.checkNotNullParameter(module, "$this$module");
    UserRepositoryDefinition userRepositoryDefinition = UserRepositoryDefinition.INSTANCE;
    // All nine bindings share these values: Singleton kind, the root scope qualifier from il.a_2,
    // no name qualifier and no secondary types.
    bl.c_2 kind = bl.c_2.Singleton;
    il.a_2 scopeRegistry = il.a_2.e;
    hl.b_2 scopeQualifier = il.a_2.f;
    EmptyList secondaryTypes = EmptyList.INSTANCE;

    bl.a_2 userRepositoryBean = new bl.a_2<>(scopeQualifier, Reflection.getOrCreateKotlinClass(UserRepository.class),
        null, userRepositoryDefinition, kind, secondaryTypes);
    // The index key comes from the bound class, a null qualifier and the scope qualifier, so two
    // bindings for one class here would share a key.
    String userRepositoryKey = e.d_2.b(userRepositoryBean.b, null, scopeQualifier);
    dl.c_2 userRepositoryFactory = new dl.c_2<>(userRepositoryBean);
    // false is passed as the flag that DefinitionRegistry calls allowOverride.
    module.a(userRepositoryKey, userRepositoryFactory, false);
    // When module.a is set, each factory is also recorded in module.b. Every block below repeats
    // this step.
    if (module.a) {
      module.b.add(userRepositoryFactory);
    }

    ServiceSingleDefinition serviceDefinition = ServiceSingleDefinition.INSTANCE;
    bl.a_2 serviceBean = new bl.a_2<>(scopeQualifier, Reflection.getOrCreateKotlinClass(o5.q_2.class), null,
        serviceDefinition, kind, secondaryTypes);
    String serviceKey = e.d_2.b(serviceBean.b, null, scopeQualifier);
    dl.c_2 serviceFactory = new dl.c_2<>(serviceBean);
    module.a(serviceKey, serviceFactory, false);
    if (module.a) {
      module.b.add(serviceFactory);
    }

    AppStateDefinition appStateDefinition = AppStateDefinition.INSTANCE;
    bl.a_2 appStateBean = new bl.a_2<>(scopeQualifier, Reflection.getOrCreateKotlinClass(AppState.class), null,
        appStateDefinition, kind, secondaryTypes);
    String appStateKey = e.d_2.b(appStateBean.b, null, scopeQualifier);
    dl.c_2 appStateFactory = new dl.c_2<>(appStateBean);
    module.a(appStateKey, appStateFactory, false);
    if (module.a) {
      module.b.add(appStateFactory);
    }

    RemoteConfigDefinition remoteConfigDefinition = RemoteConfigDefinition.INSTANCE;
    bl.a_2 remoteConfigBean = new bl.a_2<>(scopeQualifier, Reflection.getOrCreateKotlinClass(RemoteConfigManager.class),
        null, remoteConfigDefinition, kind, secondaryTypes);
    String remoteConfigKey = e.d_2.b(remoteConfigBean.b, null, scopeQualifier);
    dl.c_2 remoteConfigFactory = new dl.c_2<>(remoteConfigBean);
    module.a(remoteConfigKey, remoteConfigFactory, false);
    if (module.a) {
      module.b.add(remoteConfigFactory);
    }

    SubscriptionRepositoryDefinition subscriptionDefinition = SubscriptionRepositoryDefinition.INSTANCE;
    bl.a_2 subscriptionBean = new bl.a_2<>(scopeQualifier,
        Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, subscriptionDefinition, kind,
        secondaryTypes);
    String subscriptionKey = e.d_2.b(subscriptionBean.b, null, scopeQualifier);
    dl.c_2 subscriptionFactory = new dl.c_2<>(subscriptionBean);
    module.a(subscriptionKey, subscriptionFactory, false);
    if (module.a) {
      module.b.add(subscriptionFactory);
    }

    // AppPreferences, FileStorage and LocalStorage each take only the scope's Application, so they
    // need no other binding.
    ContextSingleDefinition preferencesDefinition = ContextSingleDefinition.INSTANCE;
    bl.a_2 preferencesBean = new bl.a_2<>(scopeQualifier, Reflection.getOrCreateKotlinClass(AppPreferences.class),
        null, preferencesDefinition, kind, secondaryTypes);
    String preferencesKey = e.d_2.b(preferencesBean.b, null, scopeQualifier);
    dl.c_2 preferencesFactory = new dl.c_2<>(preferencesBean);
    module.a(preferencesKey, preferencesFactory, false);
    if (module.a) {
      module.b.add(preferencesFactory);
    }

    ProviderSingleDefinition fileStorageDefinition = ProviderSingleDefinition.INSTANCE;
    bl.a_2 fileStorageBean = new bl.a_2<>(scopeQualifier, Reflection.getOrCreateKotlinClass(FileStorage.class), null,
        fileStorageDefinition, kind, secondaryTypes);
    String fileStorageKey = e.d_2.b(fileStorageBean.b, null, scopeQualifier);
    dl.c_2 fileStorageFactory = new dl.c_2<>(fileStorageBean);
    module.a(fileStorageKey, fileStorageFactory, false);
    if (module.a) {
      module.b.add(fileStorageFactory);
    }

    ContextProviderSingleDefinition localStorageDefinition = ContextProviderSingleDefinition.INSTANCE;
    bl.a_2 localStorageBean = new bl.a_2<>(scopeQualifier, Reflection.getOrCreateKotlinClass(LocalStorage.class), null,
        localStorageDefinition, kind, secondaryTypes);
    String localStorageKey = e.d_2.b(localStorageBean.b, null, scopeQualifier);
    dl.c_2 localStorageFactory = new dl.c_2<>(localStorageBean);
    module.a(localStorageKey, localStorageFactory, false);
    if (module.a) {
      module.b.add(localStorageFactory);
    }

    // ApiRepository also resolves ApiCall, which RemoteModulesInit binds, so the remote module
    // must be loaded alongside this one.
    RepositoryFactoryDefinition apiRepositoryDefinition = RepositoryFactoryDefinition.INSTANCE;
    bl.a_2 apiRepositoryBean = new bl.a_2<>(scopeQualifier, Reflection.getOrCreateKotlinClass(ApiRepository.class),
        null, apiRepositoryDefinition, kind, secondaryTypes);
    String apiRepositoryKey = e.d_2.b(apiRepositoryBean.b, null, scopeQualifier);
    dl.c_2 apiRepositoryFactory = new dl.c_2<>(apiRepositoryBean);
    module.a(apiRepositoryKey, apiRepositoryFactory, false);
    if (module.a) {
      module.b.add(apiRepositoryFactory);
    }

    return Unit.INSTANCE;
  }
}
