/*
 * Declares the Koin module for the HTTP stack. Most entries are factories, which are built anew on
 * each get(). The Retrofit instance and the Kronos clock are singles, built once per Koin
 * container on first use. Retrofit takes its OkHttpClient from the same container through get(),
 * and GsonConverterFactory parses JSON response bodies.
 */
@file:JvmName("NetworkModules")

package app.di

import app.network.AppAuthenticator
import app.network.AuthorizationInterceptor
import app.network.CustomTimeoutInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.lyft.kronos.AndroidClockFactory
import ixvelio.app.remove.R
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@JvmField
val networkModule = module {
    factory(definition = CacheDirectoryDefinition.INSTANCE)
    factory(definition = HttpCacheDefinition.INSTANCE)
    factory(definition = LoggingInterceptorDefinition.INSTANCE)
    // Registered under the Interceptor interface, while the three interceptors after it are
    // registered under their own classes.
    factory<Interceptor> { UserAgentInterceptor(androidContext()) }
    factory { AuthorizationInterceptor() }
    factory { AppAuthenticator() }
    factory { CustomTimeoutInterceptor() }
    factory { StethoInterceptor() }
    factory(definition = HttpClientFactoryDefinition.INSTANCE)
    // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so both the system
    // property and the resource must end with one.
    single {
        // The base URL is a setting (api_base_url), pointed at the backend this machine runs: the
        // run's system property when it is set, else the resource.
        Retrofit.Builder()
            .baseUrl(System.getProperty("api_base_url") ?: androidContext().getString(R.string.api_base_url))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    single { AndroidClockFactory.createKronosClock(androidContext()) }
    factory(definition = ClockDefinition.INSTANCE)
    factory(definition = ImageLoaderDefinition.INSTANCE)
}
