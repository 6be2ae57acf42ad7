// Stand-in for Play services measurement's service proxy (not served here): the call that logs
// an event for a client.
package measurement

import android.os.Bundle
import android.os.RemoteException

fun interface MeasurementService {
    @Throws(RemoteException::class)
    fun logEvent(appId: String, name: String, params: Bundle?, session: Long)
}
