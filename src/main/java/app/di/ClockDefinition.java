package app.di;

import android.app.Application;

import app.network.NetworkClock;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a new NetworkClock on each call from the resolved ng.c_2 instance and the Application.
 */
public final class ClockDefinition extends Lambda<NetworkClock> implements Function2<jl.a_2, gl.a_2, NetworkClock> {

  public static final ClockDefinition INSTANCE = new ClockDefinition();

  public ClockDefinition() {
    super(2);
  }


  @Override
  public NetworkClock invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    ng.c_2 kronosClock = (ng.c_2) receiver.a(Reflection.getOrCreateKotlinClass(ng.c_2.class), null, null);
    Application context = eb.t0_2.c(receiver);
    fl.a_2 networkModule = NetworkModules.networkModule;
    // A clock binding that resolves to null fails here rather than inside NetworkClock.
    Intrinsics.checkNotNullParameter(kronosClock, "kronosClock");
    Intrinsics.checkNotNullParameter(context, "context");
    return new NetworkClock(kronosClock, context);
  }
}
