/*
 * Serves as Koin's definition function for FileStorage, creating one on each invocation on the
 * Application registered when Koin started.
 */
package app.di;

import app.storage.FileStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds FileStorage on the Application resolved from the receiving scope. A null receiver or
 * holder fails fast.
 */
public final class FileStorageDefinition extends Lambda<FileStorage>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, FileStorage> {

  public static final FileStorageDefinition INSTANCE = new FileStorageDefinition();

  public FileStorageDefinition() {
    super(2);
  }


  @Override
  public FileStorage invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolving the Application fails when Koin was started without an Android context, and no
    // parameters are read.
    return new FileStorage(org.koin.android.ext.koin.ModuleExtKt.androidApplication(receiver));
  }
}
