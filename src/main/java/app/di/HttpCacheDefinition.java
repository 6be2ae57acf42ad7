/*
 * Builds the OkHttp response cache in the File resolved from the scope, limited to 10,000,000
 * bytes.
 */
package app.di;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HttpCacheDefinition extends Lambda<okhttp3.Cache> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, okhttp3.Cache> {

  public static final HttpCacheDefinition INSTANCE = new HttpCacheDefinition();

  public HttpCacheDefinition() {
    super(2);
  }


  @Override
  public okhttp3.Cache invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolved by type with no name, so whichever unnamed File binding the scope holds becomes the
    // cache folder.
    File cachePath = (File) receiver.get(Reflection.getOrCreateKotlinClass(File.class), null, null);
    // A size in bytes, about 9.5 MiB (10,000,000 / 1,048,576); OkHttp evicts stored responses once
    // they exceed it.
    long maxCacheSize = 10000000L;
    Intrinsics.checkNotNullParameter(cachePath, "cachePath");
    return new okhttp3.Cache(cachePath, maxCacheSize);
  }
}
