/*
 * Builds Coil's ImageLoader for the Android Application, with the disk cache turned on and server
 * cache headers ignored.
 */
package app.di;

import android.app.Application;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageLoaderDefinition extends Lambda<coil.ImageLoader>
    implements Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, coil.ImageLoader> {

  public static final ImageLoaderDefinition INSTANCE = new ImageLoaderDefinition();

  public ImageLoaderDefinition() {
    super(2);
  }


  @Override
  public coil.ImageLoader invoke(org.koin.core.scope.Scope receiver, org.koin.core.parameter.ParametersHolder it) {
    Intrinsics.checkNotNullParameter(receiver, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The Application context is used rather than a screen's, so the loader keeps no reference to
    // a short-lived activity.
    Application context = org.koin.android.ext.koin.ModuleExtKt.androidApplication(receiver);
    Intrinsics.checkNotNullParameter(context, "context");
    coil.ImageLoader.Builder builder = new coil.ImageLoader.Builder(context);
    // ENABLED lets the loader both read from and write to its disk cache.
    builder.diskCachePolicy(coil.request.CachePolicy.ENABLED);
    // The options keep their other values, with only the cache headers no longer respected.
    builder.respectCacheHeaders(false);
    return builder.build();
  }
}
