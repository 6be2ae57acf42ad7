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

/**
 * Builds a new HTTP client on each call from dependencies resolved in the receiving scope.
 */
public final class HttpClientFactoryDefinition extends Lambda<uj.z_2>
    implements Function2<jl.a_2, gl.a_2, uj.z_2> {

  public static final HttpClientFactoryDefinition INSTANCE = new HttpClientFactoryDefinition();

  public HttpClientFactoryDefinition() {
    super(2);
  }


  @Override
  public uj.z_2 invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Every dependency must be bound in the scope. A null result fails the checks below before any
    // builder is made.
    uj.c_2 cache = (uj.c_2) receiver.a(Reflection.getOrCreateKotlinClass(uj.c_2.class), null, null);
    hk.b_2 loggingInterceptor = (hk.b_2) receiver.a(Reflection.getOrCreateKotlinClass(hk.b_2.class), null, null);
    AuthorizationInterceptor authorizationInterceptor = (AuthorizationInterceptor) receiver.a(
        Reflection.getOrCreateKotlinClass(AuthorizationInterceptor.class), null, null);
    AppAuthenticator authenticator = (AppAuthenticator) receiver.a(
        Reflection.getOrCreateKotlinClass(AppAuthenticator.class), null, null);
    uj.w_2 userAgentInterceptor = (uj.w_2) receiver.a(Reflection.getOrCreateKotlinClass(uj.w_2.class), null, null);
    CustomTimeoutInterceptor customTimeoutInterceptor = (CustomTimeoutInterceptor) receiver.a(
        Reflection.getOrCreateKotlinClass(CustomTimeoutInterceptor.class), null, null);
    r6.a_2 httpInspector = (r6.a_2) receiver.a(Reflection.getOrCreateKotlinClass(r6.a_2.class), null, null);
    fl.a_2 networkModule = NetworkModules.networkModule;
    Intrinsics.checkNotNullParameter(cache, "cache");
    Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
    Intrinsics.checkNotNullParameter(authorizationInterceptor, "authorizationInterceptor");
    Intrinsics.checkNotNullParameter(authenticator, "authenticator");
    Intrinsics.checkNotNullParameter(userAgentInterceptor, "userAgentInterceptor");
    Intrinsics.checkNotNullParameter(customTimeoutInterceptor, "customTimeoutInterceptor");
    Intrinsics.checkNotNullParameter(httpInspector, "httpInspector");
    uj.z_2.a_2 okHttpBuilder = new uj.z_2.a_2();
    okHttpBuilder.k = cache;
    // Interceptors are added in this sequence: logging, user agent, authorization, custom timeout,
    // then inspector.
    okHttpBuilder.d.add(loggingInterceptor);
    okHttpBuilder.a(userAgentInterceptor);
    okHttpBuilder.a(authorizationInterceptor);
    okHttpBuilder.a(customTimeoutInterceptor);
    okHttpBuilder.a(httpInspector);
    okHttpBuilder.g_3 = authenticator;
    RemoteConfigManager remoteConfigManager = RemoteConfigManager.INSTANCE;
    // every timeout falls back to 15 seconds when the remote config has none
    Long requestTimeoutInSecond = remoteConfigManager.getRemoteConfig().getRequestTimeoutInSecond();
    // A remote value of 30 gives 30-second timeouts, and a null value gives 15.
    long timeout = requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L;
    TimeUnit unit = TimeUnit.SECONDS;
    Intrinsics.checkNotNullParameter(unit, "unit");
    okHttpBuilder.s = vj.c_2.b("timeout", timeout, unit);
    // The remote config is read again for each timeout, so a change between reads can leave the
    // three values unequal.
    requestTimeoutInSecond = remoteConfigManager.getRemoteConfig().getRequestTimeoutInSecond();
    okHttpBuilder.t = vj.c_2.b("timeout",
        requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L, unit);
    requestTimeoutInSecond = remoteConfigManager.getRemoteConfig().getRequestTimeoutInSecond();
    okHttpBuilder.u = vj.c_2.b("timeout",
        requestTimeoutInSecond != null ? requestTimeoutInSecond.longValue() : 15L, unit);
    HttpEventListener eventListener = new HttpEventListener();
    byte[] emptyByteArray = vj.c_2.a;
    // Each client gets its own HttpEventListener instance, wrapped by vj.a_2.
    okHttpBuilder.e = new vj.a_2(eventListener);
    return new uj.z_2(okHttpBuilder);
  }
}
