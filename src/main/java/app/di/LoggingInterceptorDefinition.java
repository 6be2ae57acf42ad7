/*
 * Supplies the HttpLoggingInterceptor type that HttpClientFactoryDefinition resolves, set so that
 * it writes no log output.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new logging interceptor on each call, with its level set to NONE before it is handed out.
 */
public final class LoggingInterceptorDefinition extends Lambda<okhttp3.logging.HttpLoggingInterceptor> implements
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, okhttp3.logging.HttpLoggingInterceptor> {

  public static final LoggingInterceptorDefinition INSTANCE = new LoggingInterceptorDefinition();

  public LoggingInterceptorDefinition() {
    super(2);
  }


  @Override
  public okhttp3.logging.HttpLoggingInterceptor invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
    // At NONE, requests pass through without being logged. BASIC, HEADERS or BODY turn output on,
    // and BODY also buffers whole request and response bodies.
    loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
    return loggingInterceptor;
  }
}
