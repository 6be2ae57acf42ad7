/*
 * Creates a SubscriptionViewModel from the same five arguments, in the same order, that
 * PurchaseViewModelDefinition uses for PurchaseViewModel.
 */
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

public final class SubscriptionViewModelDefinition extends Lambda<SubscriptionViewModel>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SubscriptionViewModel> {

  public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

  public SubscriptionViewModelDefinition() {
    super(2);
  }


  @Override
  public SubscriptionViewModel invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$viewModel");
    // Parameters passed in it are null-checked only; nothing from them reaches the view model.
    Intrinsics.checkNotNullParameter(it, "it");
    // Dependencies are fetched left to right, so a missing UserRepository fails before
    // SubscriptionRepository is tried. The Android context is taken from the Koin start-up setup,
    // not from the scope's bindings.
    return new SubscriptionViewModel(
        (UserRepository) receiver.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null),
        (SubscriptionRepository) receiver.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null,
            null),
        org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver),
        (ApiCall) receiver.get(Reflection.getOrCreateKotlinClass(ApiCall.class), null, null),
        (ApiRepository) receiver.get(Reflection.getOrCreateKotlinClass(ApiRepository.class), null, null));
  }
}
