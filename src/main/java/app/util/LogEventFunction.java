/*
 * Forwards an event from a script call to the measurement service. The first argument is the event
 * name, and an optional second argument is a map of parameters that is converted to a Bundle.
 * Arguments are checked with Assert before any work. The client handle supplies the app id and
 * session info, and a RemoteException is logged instead of being thrown. A call that completes
 * returns undefined.
 */
package app.util;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import measurement.ClientHolder;
import measurement.MeasurementService;
import util.Assert;

public final class LogEventFunction extends ExtFunction {
  public final MeasurementService measurementService;
  public final ClientHolder clientHolder;

  public LogEventFunction(
      final MeasurementService measurementService,
      final ClientHolder clientHolder) {
    this.measurementService = measurementService;
    this.clientHolder = clientHolder;
  }

  @Override
  public final Value invoke(Scope scope, Value... params) {
    boolean funcParamsAreInvalid = false;

    // preferIndex equals the argument count: 1 means a name only, 2 means a name plus parameters.
    int preferIndex;
    switch (params.length) {
      case 1: {
        preferIndex = 1;
        break;
      }
      case 2: {
        preferIndex = 2;
        break;
      }
      default: {
        funcParamsAreInvalid = true;
        preferIndex = params.length;
        break;
      }
    }

    // Any count other than one or two is reported here, before the arguments are examined.
    Assert.check(!funcParamsAreInvalid);
    Assert.check(params[0] instanceof StringValue);
    // With one argument the parameters default to undefined, so a call such as logEvent("open")
    // sends a null bundle.
    Value unresolvedEventValue = preferIndex > 1 ? params[1] : UndefinedValue.UNDEFINED;
    Assert.check(unresolvedEventValue == UndefinedValue.UNDEFINED || unresolvedEventValue instanceof MapValue);

    final ClientHandle clientHandle = clientHolder.getClient();
    final String eventName = ((StringValue) params[0]).text;
    // Only a MapValue is converted; undefined becomes a null Bundle.
    Bundle bundle = unresolvedEventValue != UndefinedValue.UNDEFINED
        ? Interop.toBundle(((MapValue) unresolvedEventValue).map)
        : null;

    try {
      measurementService.logEvent(clientHandle.appId, eventName, bundle, clientHandle.getSessionInfo());
    } catch (RemoteException e) {
      // A failed remote call is only logged, and the script still receives undefined.
      Log.w("Analytics", "Error calling measurement proxy:".concat(String.valueOf(e.getMessage())));
    }

    return UndefinedValue.UNDEFINED;
  }
}
