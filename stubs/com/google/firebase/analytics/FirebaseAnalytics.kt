// Stand-in for Firebase Analytics (not served here): events and user properties go to the log,
// tag FirebaseAnalytics, instead of a server. An event runs through the measurement runtime's
// logEvent function (app.util.LogEventFunction), which hands it to the measurement service.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log
import app.util.ClientHandle
import app.util.LogEventFunction
import app.util.MapValue
import app.util.Scope
import app.util.StringValue
import com.google.firebase.FirebaseApp
import measurement.ClientHolder
import measurement.MeasurementService

class FirebaseAnalytics internal constructor() {
    private val logEventFunction by lazy {
        val service = MeasurementService { appId, name, params, _ ->
            Log.i(TAG, "event $name ${params?.keySet()?.associateWith { params.get(it) } ?: emptyMap<String, Any?>()} for $appId")
        }
        LogEventFunction(service, ClientHolder(ClientHandle(FirebaseApp.getInstance().applicationContext.packageName)))
    }

    fun setUserProperty(name: String, value: String?) {
        Log.i(TAG, "user property $name=$value")
    }

    fun logEvent(name: String, params: Bundle?) {
        val event = StringValue(name)
        // Parameter values all become strings through toString(), where the SDK keeps long and
        // double values as numbers.
        if (params == null) logEventFunction.invoke(Scope(), event)
        else logEventFunction.invoke(Scope(), event, MapValue(params.keySet().associateWith { StringValue(params.get(it).toString()) }))
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}
