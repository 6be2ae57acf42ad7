package app.di;

import android.app.Application;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new image loader for the Application on each call.
 */
public final class ImageLoaderDefinition extends Lambda<h4.c_2>
    implements Function2<jl.a_2, gl.a_2, h4.c_2> {

  public static final ImageLoaderDefinition INSTANCE = new ImageLoaderDefinition();

  public ImageLoaderDefinition() {
    super(2);
  }


  @Override
  public h4.c_2 invoke(jl.a_2 receiver, gl.a_2 it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    Application context = eb.t0_2.c(receiver);
    fl.a_2 networkModule = NetworkModules.networkModule;
    Intrinsics.checkNotNullParameter(context, "context");
    h4.c_2.a_2 builder = new h4.c_2.a_2(context);
    builder.b = r4.b_2.a(builder.b, null, null, null, null, null, 0, null, false, false, null, null, null,
        0, 1, 0, 24575);
    // The options are rebuilt keeping the existing first, second and fourth values, with only the
    // third forced to false.
    w4.f_2 options = builder.h;
    boolean crossfade = options.a;
    boolean allowHardware = options.b;
    boolean invertedColors = false;
    int durationMillis = options.d;
    builder.h = new w4.f_2(crossfade, allowHardware, invertedColors, durationMillis);
    return builder.a();
  }
}
