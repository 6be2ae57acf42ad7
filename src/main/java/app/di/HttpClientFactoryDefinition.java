/*
 * Assembles the app's OkHttpClient from seven dependencies resolved from the Koin scope: cache,
 * logging, authorization, authenticator, user agent, timeout and inspector. Each is fetched by
 * type with no name and null-checked, then attached to a fresh builder. Logging goes into the
 * network chain, and the other four interceptors run as application interceptors in the order they
 * are added. Connect, read and write timeouts come from RemoteConfigManager's remote config while
 * the client is built, so a later config change affects only clients built afterwards.
 */
package app.di;

import app.data.RemoteConfigManager;
import app.network.AppAuthenticator;
import app.network.AuthorizationInterceptor;
import app.network.CustomTimeoutInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HttpClientFactoryDefinition extends Lambda<okhttp3.OkHttpClient>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, okhttp3.OkHttpClient> {

  public static final HttpClientFactoryDefinition INSTANCE = new HttpClientFactoryDefinition();

  public HttpClientFactoryDefinition() {
    super(2);
  }


  @Override
  public okhttp3.OkHttpClient invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    okhttp3.Cache cache = (okhttp3.Cache) receiver.get(Reflection.getOrCreateKotlinClass(okhttp3.Cache.class), null, null);
    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = (okhttp3.logging.HttpLoggingInterceptor) receiver.get(Reflection.getOrCreateKotlinClass(okhttp3.logging.HttpLoggingInterceptor.class), null, null);
    AuthorizationInterceptor authorizationInterceptor = (AuthorizationInterceptor) receiver.get(
        Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, null);
    AppAuthenticator authenticator = (AppAuthenticator) receiver.get(
        Reflection.getOrCreateKotlinClass(AppAuthenticator.class), null, null);
    // Resolved by the bare okhttp3.Interceptor type, so the object that arrives here is whatever
    // the scope binds to Interceptor with no name.
    okhttp3.Interceptor userAgentInterceptor = (okhttp3.Interceptor) receiver.get(Reflection.getOrCreateKotlinClass(okhttp3.Interceptor.class), null, null);
    CustomTimeoutInterceptor customTimeoutInterceptor = (CustomTimeoutInterceptor) receiver.get(
        Reflection.getOrCreateKotlinClass(CustomTimeoutInterceptor.class), null, null);
    com.facebook.stetho.okhttp3.StethoInterceptor httpInspector = (com.facebook.stetho.okhttp3.StethoInterceptor) receiver.get(Reflection.getOrCreateKotlinClass(com.facebook.stetho.okhttp3.StethoInterceptor.class), null, null);
    // These checks run only after every get has finished, so a null fails with that dependency's
    // name before any builder exists.
    Intrinsics.checkNotNullParameter(cache, "cache");
    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
    Intrinsics.checkNotNullParameter(authorizationInterceptor, "authorizationInterceptor");
    Intrinsics.checkNotNullParameter(authenticator, "authenticator");
    Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
    Intrinsics.checkNotNullParameter(customTimeoutInterceptor, "customTimeoutInterceptor");
    Intrinsics.checkNotNullParameter(httpInspector, "httpInspector");
    okhttp3.OkHttpClient.Builder okHttpBuilder = new okhttp3.OkHttpClient.Builder();
    okHttpBuilder.cache(cache);
    // As a network interceptor it runs only for calls that reach the network, not for responses
    // served from the cache set above.
    okHttpBuilder.networkInterceptors().add(loggingInterceptor);
    // Application interceptors run in insertion order on each call: user agent, authorization,
    // custom timeout, then the inspector. Each later one sees the User-Agent header already set.
    okHttpBuilder.addInterceptor(userAgentInterceptor);
    okHttpBuilder.addInterceptor(authorizationInterceptor);
    okHttpBuilder.addInterceptor(customTimeoutInterceptor);
    okHttpBuilder.addInterceptor(httpInspector);
    // OkHttp consults the authenticator when a server answers 401, after the interceptor chain has
    // run.
    okHttpBuilder.authenticator(authenticator);
    RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
    // every timeout falls back to 15 seconds when the remote config has none
    Long requestTimeoutInSecond = remoteConfigManager.getRemoteConfig().getRequestTimeoutInSecond();
    // For example, a config value of 30 gives a 30-second connect timeout, and a missing value
    // gives 15.
    long timeout = requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L;
    TimeUnit unit = TimeUnit.SECONDS;
    Intrinsics.checkNotNullParameter(unit, "unit");
    okHttpBuilder.connectTimeout(timeout, unit);
    // The config is read again for each timeout instead of reusing timeout, so the three values
    // come from three separate reads.
    requestTimeoutInSecond = remoteConfigManager.getRemoteConfig().getRequestTimeoutInSecond();
    okHttpBuilder.readTimeout(
        requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L, unit);
    requestTimeoutInSecond = remoteConfigManager.getRemoteConfig().getRequestTimeoutInSecond();
    okHttpBuilder.writeTimeout(
        requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L, unit);
    HttpEventListener eventListener = new HttpEventListener();
    // Each client gets its own HttpEventListener instance, wrapped as its factory.
    okHttpBuilder.eventListener(eventListener);
    return okHttpBuilder.build();
  }
}
