/*
 * Produces the ApiCall REST client. It resolves Retrofit from the scope, then checks that ApiCall
 * is an interface and that neither it nor any interface it extends declares type parameters,
 * before handing it to Retrofit.
 */
package app.di;

import app.network.ApiCall;

import java.util.ArrayDeque;
import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates ApiCall as a dynamic proxy backed by the resolved retrofit2.Retrofit instance.
 */
public final class RestServerFactoryDefinition extends Lambda<ApiCall> implements
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ApiCall> {

  public static final RestServerFactoryDefinition INSTANCE = new RestServerFactoryDefinition();

  public RestServerFactoryDefinition() {
    super(2);
  }


  @Override
  public ApiCall invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    // The unnamed Retrofit binding is used, so its base URL and converters decide how every
    // ApiCall method is sent.
    retrofit2.Retrofit retrofit = (retrofit2.Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.class), null, null);
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Checked before the hierarchy walk, so a non-interface fails with this message and never
    // reaches the type-parameter check.
    if (!ApiCall.class.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Breadth-first walk over ApiCall and every interface it extends. The capacity 1 is only the
    // starting size. For example, if ApiCall extends A and A extends B, the order checked is
    // ApiCall, A, B.
    ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
    deque.add(ApiCall.class);
    while (!deque.isEmpty()) {
      Class<?> candidate = deque.removeFirst();
      // The message names the generic interface and, when that is a parent rather than ApiCall
      // itself, also names ApiCall.
      if (candidate.getTypeParameters().length != 0) {
        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
        builder.append(candidate.getName());
        if (candidate != ApiCall.class) {
          builder.append(" which is an interface of ");
          builder.append(ApiCall.class.getName());
        }
        throw new IllegalArgumentException(builder.toString());
      }
      // An interface reached through two parents is queued and checked twice. The loop still ends
      // because Java interface hierarchies cannot form cycles.
      Collections.addAll(deque, candidate.getInterfaces());
    }
    // Retrofit validates the methods eagerly when so built, then makes the proxy.
    Object api = retrofit.create(ApiCall.class);
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(RestServerInterface::class.java)");
    return (ApiCall) api;
  }
}
