package app.di;

import app.storage.LocalStorage;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds LocalStorage on the Application resolved from the receiving scope. A null receiver or
 * holder fails fast.
 */
public final class ContextProviderSingleDefinition extends Lambda<LocalStorage>
    implements Function2<jl.a_2, gl.a_2, LocalStorage> {

  public static final ContextProviderSingleDefinition INSTANCE = new ContextProviderSingleDefinition();

  public ContextProviderSingleDefinition() {
    super(2);
  }


  @Override
  public LocalStorage invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    return new LocalStorage(eb.t0_2.c(receiver));
  }
}
