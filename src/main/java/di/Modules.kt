/*
 * Declares the Koin modules. Three are taken from app.di, coreServiceModules registers the shared
 * singletons and the screen view models, and supportBillingModules registers the purchase and
 * subscription view models. Each get() argument is resolved by type when its object is first
 * built, so a type missing from every loaded module fails at that point, not at start.
 */
package di

import app.base.BitmapCallBase
import app.di.AppModules
import app.enhance.flow.EnhanceImageViewModel
import app.di.PurchaseViewModelDefinition
import app.di.SubscriptionViewModelDefinition
import app.di.RemoteModules
import app.remove.result.AnimeVideoViewModel
import app.remove.billing.BitmapHandler
import app.remove.ui.BitmapCallHandler
import app.splash.viewmodel.SplashScreenViewModel
import core.CoreService
import ixvelio.app.remove.screen.anime.result.AnimeResultViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import picker.PickerViewModel

val appModules = AppModules.appModule

val remoteModule = RemoteModules.remoteModule

val networkModules = app.di.networkModule

val coreServiceModules = module {
    single { CoreService(androidContext()) }
    single { BitmapHandler(androidContext()) }
    // Registered under BitmapCallBase, so it is injected by asking for that type; asking for
    // BitmapCallHandler finds no definition.
    viewModel<BitmapCallBase> { BitmapCallHandler(get(), get(), androidContext(), get()) }
    viewModel { SplashScreenViewModel(get(), get(), androidContext(), get()) }
    viewModel { PickerViewModel(get(), get(), androidContext(), get()) }
    viewModel { AnimeResultViewModel(get(), get(), androidContext(), get()) }
    viewModel { AnimeVideoViewModel(get(), get(), androidContext(), get()) }
    viewModel { EnhanceImageViewModel(get(), get(), androidContext(), get()) }
}

val supportBillingModules = module {
    viewModel(definition = PurchaseViewModelDefinition.INSTANCE)
    viewModel(definition = SubscriptionViewModelDefinition.INSTANCE)
}
