package di

import app.di.AppModules
import app.di.RemoteModules
import core.CoreService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val appModules = AppModules.appModule

val remoteModule = RemoteModules.remoteModule

val networkModules = app.di.networkModule

val coreServiceModules = module {
    single { CoreService(androidContext()) }
}

val supportBillingModules = module {
}
