/*
 * Rewrites each outgoing OkHttp request so its User-Agent header carries the app name, version
 * name, package, a fixed build value, the Android release and the OkHttp version. It then passes
 * the rebuilt request down the chain.
 */
package app.di;

import android.content.Context;
import android.os.Build;

import ixvelio.app.remove.BuildConfig;
import ixvelio.app.remove.R;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgentInterceptor implements okhttp3.Interceptor {

  /**
   * Read on every request for the app name string and the package name.
   */
  public final Context appContext;

  public UserAgentInterceptor(Context context) {
    appContext = context;
  }


  @Override
  public final okhttp3.Response intercept(okhttp3.Interceptor.Chain it) throws java.io.IOException {
    Context context = appContext;
    Intrinsics.checkNotNullParameter(context, "$context");
    Intrinsics.checkNotNullParameter(it, "it");
    okhttp3.Request request = it.request();
    Objects.requireNonNull(request);
    okhttp3.HttpUrl url = request.url();

    okhttp3.Headers.Builder headers = request.headers().newBuilder();

    // The six arguments fill the six %s slots in order. Arrays.copyOf with length 6 leaves the
    // six-element array unchanged.
    String format = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s",
        Arrays.copyOf(new Object[]{context.getString(R.string.app_name), BuildConfig.VERSION_NAME,
            context.getPackageName(), "159", Build.VERSION.RELEASE, okhttp3.OkHttp.VERSION}, 6));
    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
    // set replaces any User-Agent already on the request instead of adding a second header.
    headers.set("User-Agent", format);
    if (url == null) {
      throw new IllegalStateException("url == null");
    }
    okhttp3.Headers builtHeaders = headers.build();
    // The rebuilt request keeps the URL, method, body and tags of the original.
    return it.proceed(request.newBuilder().headers(builtHeaders).build());
  }
}
