/*
 * Supplies a NetworkClock to Koin by combining a KronosClock taken from the calling scope with the
 * Android Application.
 */
package app.di;

import android.app.Application;

import app.network.NetworkClock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new NetworkClock on each call from the resolved com.lyft.kronos.KronosClock instance and the Application.
 */
public final class ClockDefinition extends Lambda<NetworkClock> implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, NetworkClock> {

  public static final ClockDefinition INSTANCE = new ClockDefinition();

  public ClockDefinition() {
    // The arity 2 matches the scope and parameters Koin passes; the parameters are checked but
    // never read.
    super(2);
  }


  @Override
  public NetworkClock invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The null qualifier and null parameters select the unnamed KronosClock binding. If none
    // exists, Koin fails the call before a clock is built.
    com.lyft.kronos.KronosClock kronosClock = (com.lyft.kronos.KronosClock) receiver.get(Reflection.getOrCreateKotlinClass(com.lyft.kronos.KronosClock.class), null, null);
    // This is the Application registered with Koin at start-up, so the clock holds a context that
    // lives as long as the app.
    Application context = org.koin.android.ext.koin.ModuleExtKt.androidApplication(receiver);
    Intrinsics.checkNotNullParameter(kronosClock, "kronosClock");
    Intrinsics.checkNotNullParameter(context, "context");
    return new NetworkClock(kronosClock, context);
  }
}
