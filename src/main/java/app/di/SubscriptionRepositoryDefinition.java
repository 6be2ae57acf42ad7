/*
 * Builds a new SubscriptionRepository on each invocation from three things taken from the
 * receiving scope: the Android context, a RemoteConfig made by the RemoteConfigManager resolved by
 * type, and the ApiCall resolved by type.
 */
package app.di;

import app.data.RemoteConfigManager;
import app.network.ApiCall;

import kotlin.jvm.internal.Reflection;

import ixvelio.app.remove.repository.SubscriptionRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds SubscriptionRepository on the Context, the remote config and the ApiCall that RemoteModulesInit binds.
 */
public final class SubscriptionRepositoryDefinition extends Lambda<SubscriptionRepository>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SubscriptionRepository> {

  public static final SubscriptionRepositoryDefinition INSTANCE = new SubscriptionRepositoryDefinition();

  public SubscriptionRepositoryDefinition() {
    super(2);
  }


  @Override
  public SubscriptionRepository invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // getRemoteConfig makes a new wrapper on each call, so every repository built here gets its
    // own RemoteConfig over the same Firebase Remote Config. This get fails if no definition binds
    // RemoteConfigManager.
    RemoteConfigManager remoteConfigManager =
        (RemoteConfigManager) receiver.get(Reflection.getOrCreateKotlinClass(RemoteConfigManager.class), null, null);
    // Java evaluates these arguments left to right: the context, then the wrapper, then ApiCall. A
    // missing Android context or ApiCall binding fails the whole resolution.
    return new SubscriptionRepository(org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver),
        remoteConfigManager.getRemoteConfig(),
        (ApiCall) receiver.get(Reflection.getOrCreateKotlinClass(ApiCall.class), null, null));
  }
}
