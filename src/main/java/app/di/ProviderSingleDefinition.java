package app.di;

import app.storage.FileStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds FileStorage on the Application resolved from the receiving scope. A null receiver or
 * holder fails fast.
 */
public final class ProviderSingleDefinition extends Lambda<FileStorage>
    implements Function2<jl.a_2, gl.a_2, FileStorage> {

  public static final ProviderSingleDefinition INSTANCE = new ProviderSingleDefinition();

  public ProviderSingleDefinition() {
    super(2);
  }


  @Override
  public FileStorage invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    return new FileStorage(eb.t0_2.c(receiver));
  }
}
