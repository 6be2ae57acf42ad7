package app.di;

import app.data.ApiRepository;
import app.data.UserRepository;
import app.network.ApiCall;
import app.subscription.SubscriptionViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds SubscriptionViewModel from four singletons and the Context resolved from the scope.
 */
public final class SubscriptionViewModelDefinition extends Lambda<SubscriptionViewModel>
    implements Function2<jl.a_2, gl.a_2, SubscriptionViewModel> {

  public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

  public SubscriptionViewModelDefinition() {
    super(2);
  }


  @Override
  public SubscriptionViewModel invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // UserRepository, SubscriptionRepository and ApiRepository come from AppModulesInit and
    // ApiCall from RemoteModulesInit, so both modules must be loaded, and these instances are
    // shared with every other consumer.
    return new SubscriptionViewModel(
        (UserRepository) receiver.a(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null),
        (SubscriptionRepository) receiver.a(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null,
            null),
        eb.t0_2.e(receiver),
        (ApiCall) receiver.a(Reflection.getOrCreateKotlinClass(ApiCall.class), null, null),
        (ApiRepository) receiver.a(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
  }
}
