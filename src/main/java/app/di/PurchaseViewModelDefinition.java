package app.di;

import app.data.ApiRepository;
import app.data.UserRepository;
import app.network.ApiCall;
import app.purchase.PurchaseViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds PurchaseViewModel from four singletons and the Context resolved from the scope.
 */
public final class PurchaseViewModelDefinition extends Lambda<PurchaseViewModel>
    implements Function2<jl.a_2, gl.a_2, PurchaseViewModel> {

  public static final PurchaseViewModelDefinition INSTANCE = new PurchaseViewModelDefinition();

  public PurchaseViewModelDefinition() {
    super(2);
  }


  @Override
  public PurchaseViewModel invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // UserRepository, SubscriptionRepository and ApiRepository come from AppModulesInit and
    // ApiCall from RemoteModulesInit, so both modules must be loaded, and these instances are
    // shared with every other consumer.
    return new PurchaseViewModel(
        (UserRepository) receiver.a(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null),
        (SubscriptionRepository) receiver.a(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null,
            null),
        eb.t0_2.e(receiver),
        (ApiCall) receiver.a(Reflection.getOrCreateKotlinClass(ApiCall.class), null, null),
        (ApiRepository) receiver.a(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
  }
}
