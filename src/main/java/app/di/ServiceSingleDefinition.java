/*
 * Creates a new o5.q_2 on each invocation from the Context Koin was started with. Resolving that
 * context fails if Koin has none, and the parameters holder is only null-checked.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the billing service on the Context resolved from the receiving scope.
 */
public final class ServiceSingleDefinition extends Lambda<o5.q_2>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, o5.q_2> {

  public static final ServiceSingleDefinition INSTANCE = new ServiceSingleDefinition();

  public ServiceSingleDefinition() {
    super(2);
  }


  @Override
  public o5.q_2 invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    return new o5.q_2(org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver));
  }
}
