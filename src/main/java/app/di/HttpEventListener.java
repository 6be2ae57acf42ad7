/*
 * Overrides only callFailed and sends Timber a warning with the IOException and the request URL;
 * every other event does nothing.
 */
package app.di;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;
import timber.log.Timber;

/**
 * Logs each HTTP call that fails.
 */
public final class HttpEventListener extends EventListener {

  @Override
  public void callFailed(Call call, IOException ioe) {
    Timber.w(ioe, "HTTP call failed: %s", call.request().url());
  }
}
