/*
 * Creates a PurchaseViewModel for Koin's viewModel declaration, filling all five constructor
 * arguments from the calling scope and the Android context.
 */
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

public final class PurchaseViewModelDefinition extends Lambda<PurchaseViewModel>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PurchaseViewModel> {

  public static final PurchaseViewModelDefinition INSTANCE = new PurchaseViewModelDefinition();

  public PurchaseViewModelDefinition() {
    super(2);
  }


  @Override
  public PurchaseViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    // Any parameters supplied in it are checked but not used; every argument comes from the scope.
    Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // Arguments are resolved left to right in constructor order, so the first missing binding
    // stops creation. The three repositories are types AppModulesInit binds as singletons, and
    // ApiCall is bound that way by RemoteModulesInit.
    return new PurchaseViewModel(
        (UserRepository) receiver.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null),
        (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null,
            null),
        org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver),
        (ApiCall) receiver.get(Reflection.getOrCreateKotlinClass(ApiCall.class), null, null),
        (ApiRepository) receiver.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
  }
}
