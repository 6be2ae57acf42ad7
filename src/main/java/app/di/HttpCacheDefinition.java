package app.di;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates the HTTP cache on whatever File binding the scope resolves.
 */
public final class HttpCacheDefinition extends Lambda<uj.c_2> implements Function2<jl.a_2, gl.a_2, uj.c_2> {

  public static final HttpCacheDefinition INSTANCE = new HttpCacheDefinition();

  public HttpCacheDefinition() {
    super(2);
  }


  @Override
  public uj.c_2 invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    File cachePath = (File) receiver.a(Reflection.getOrCreateKotlinClass(File.class), null, null);
    fl.a_2 networkModule = NetworkModules.networkModule;
    // The maximum size passed is 10,000,000, ten million in the cache's own size unit.
    long maxCacheSize = 10000000L;
    Intrinsics.checkNotNullParameter(cachePath, "cachePath");
    return new uj.c_2(cachePath, maxCacheSize);
  }
}
