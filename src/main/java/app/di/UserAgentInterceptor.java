package app.di;

import android.content.Context;
import android.os.Build;

import com.karumi.dexter.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptyMap;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rewrites each outgoing request with an app-specific User-Agent header, keeping its URL, method,
 * body and tags.
 */
public final class UserAgentInterceptor implements uj.w_2 {

  public final Context appContext;

  public UserAgentInterceptor(Context context) {
    appContext = context;
  }


  @Override
  public final uj.g0_2 intercept(uj.w_2.a_2 it) {
    Context context = appContext;
    Intrinsics.checkNotNullParameter(context, "$context");
    Intrinsics.checkNotNullParameter(it, "it");
    uj.b0_2 request = it.f();
    Objects.requireNonNull(request);
    new LinkedHashMap<>();
    uj.v_2 url = request.b;
    String method = request.c;
    uj.f0_2 body = request.e_4;
    Map tags;
    if (request.f.isEmpty()) {
      tags = new LinkedHashMap<>();
    } else {
      tags = MapsKt.toMutableMap(request.f);
    }

    uj.u_2.a_2 headers = request.d.l();

    // For an app named Foo with package com.example on Android 14, this gives "Foo/3.5.2
    // (com.example;build:159;Android 14) okhttp/4.9.3".
    String format = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s",
        Arrays.copyOf(new Object[]{context.getString(R.string.app_name), "3.5.2",
            context.getPackageName(), "159", Build.VERSION.RELEASE, "4.9.3"}, 6));
    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
    headers.a("User-Agent", format);
    // A request without a URL cannot be rebuilt and fails here.
    if (url == null) {
      throw new IllegalStateException("url == null".toString());
    }
    uj.u_2 builtHeaders = headers.d();
    byte[] emptyByteArray = vj.c_2.a;
    Map immutableTags;
    // Empty tags become the shared empty map. Otherwise they become a read-only copy, so later
    // edits to tags don't reach the sent request.
    if (tags.isEmpty()) {
      immutableTags = EmptyMap.INSTANCE;
    } else {
      immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
      Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
    }

    return it.d(new uj.b0_2(url, method, builtHeaders, body, immutableTags));
  }
}
