package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new logging interceptor on each call, with field b set to 1 before it is handed out.
 */
public final class LoggingInterceptorDefinition extends Lambda<hk.b_2> implements
    Function2<jl.a_2, gl.a_2, hk.b_2> {

  public static final LoggingInterceptorDefinition INSTANCE = new LoggingInterceptorDefinition();

  public LoggingInterceptorDefinition() {
    super(2);
  }


  @Override
  public hk.b_2 invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    fl.a_2 networkModule = NetworkModules.networkModule;
    hk.b_2 loggingInterceptor = new hk.b_2(null, 1);
    loggingInterceptor.b = 1;
    return loggingInterceptor;
  }
}
