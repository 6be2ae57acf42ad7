package app.di;

import app.network.ApiCall;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates ApiCall as a dynamic proxy backed by the resolved ml.b0_2 instance.
 */
public final class RestServerFactoryDefinition extends Lambda<ApiCall> implements
    Function2<jl.a_2, gl.a_2, ApiCall> {

  public static final RestServerFactoryDefinition INSTANCE = new RestServerFactoryDefinition();

  public RestServerFactoryDefinition() {
    super(2);
  }


  @Override
  public ApiCall invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    ml.b0_2 retrofit = (ml.b0_2) receiver.a(Reflection.getOrCreateKotlinClass(ml.b0_2.class), null, null);
    fl.a_2 remoteModule = RemoteModules.remoteModule;
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // java.lang.reflect.Proxy can only implement interfaces, so anything else is rejected up
    // front.
    if (!ApiCall.class.isInterface()) {
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Walks ApiCall and all its superinterfaces breadth first, and a type parameter on any of them
    // fails creation. With no superinterfaces the loop runs once.
    ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
    deque.add(ApiCall.class);
    while (!deque.isEmpty()) {
      Class<?> candidate = deque.removeFirst();
      if (candidate.getTypeParameters().length != 0) {
        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
        builder.append(candidate.getName());
        if (candidate != ApiCall.class) {
          builder.append(" which is an interface of ");
          builder.append(ApiCall.class.getName());
        }
        throw new IllegalArgumentException(builder.toString());
      }
      Collections.addAll(deque, candidate.getInterfaces());
    }
    // When retrofit.g is set, each declared method is passed to retrofit.b before the proxy
    // exists. Static methods are skipped, and default ones are skipped too when platform.a holds.
    if (retrofit.g) {
      ml.v_2 platform = ml.v_2.c;
      for (Method method : ApiCall.class.getDeclaredMethods()) {
        if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
          retrofit.b(method);
        }
      }
    }
    Object api = Proxy.newProxyInstance(ApiCall.class.getClassLoader(), new Class[]{ApiCall.class},
        new ml.a0_2(retrofit, ApiCall.class));
    Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(RestServerInterface::class.java)");
    return (ApiCall) api;
  }
}
