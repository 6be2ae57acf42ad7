/*
 * Supplies the HTTP cache folder: a "HttpCache" directory under the Android context's cache
 * directory, created on first use and returned as a File.
 */
package app.di;

import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CacheDirectoryDefinition extends Lambda<File> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, File> {

  public static final CacheDirectoryDefinition INSTANCE = new CacheDirectoryDefinition();

  public CacheDirectoryDefinition() {
    super(2);
  }


  @Override
  public File invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver);
    Intrinsics.checkNotNullParameter(context, "context");
    File file = new File(context.getCacheDir(), "HttpCache");
    // mkdir returns false when the folder already exists, and the result is not read, so repeated
    // calls yield the same path.
    file.mkdir();
    return file;
  }
}
