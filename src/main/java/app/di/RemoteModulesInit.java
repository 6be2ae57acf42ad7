package app.di;

import app.network.ApiCall;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Binds ApiCall as a singleton in the root scope, using the same key and registration steps as
 * AppModulesInit.
 */
public final class RemoteModulesInit extends Lambda<Unit> implements Function1<fl.a_2, Unit> {

  public static final RemoteModulesInit INSTANCE = new RemoteModulesInit();

  public RemoteModulesInit() {
    super(1);
  }


  @Override
  public Unit invoke(fl.a_2 receiver) {
    Intrinsics.checkNotNullParameter(receiver, "$this$module");

    RestServerFactoryDefinition definition = RestServerFactoryDefinition.INSTANCE;
    bl.c_2 kind = bl.c_2.Singleton;
    il.a_2 scopeRegistry = il.a_2.e;
    hl.b_2 scopeQualifier = il.a_2.f;
    EmptyList secondaryTypes = EmptyList.INSTANCE;
    bl.a_2 beanDefinition = new bl.a_2<>(scopeQualifier, Reflection.getOrCreateKotlinClass(ApiCall.class), null,
        definition, kind, secondaryTypes);
    String indexKey = e.d_2.b(beanDefinition.b, null, scopeQualifier);
    dl.c_2 instanceFactory = new dl.c_2<>(beanDefinition);
    // false is passed as the override flag. When receiver.a is set, the factory is also kept in
    // receiver.b.
    receiver.a(indexKey, instanceFactory, false);
    if (receiver.a) {
      receiver.b.add(instanceFactory);
    }
    return Unit.INSTANCE;
  }
}
