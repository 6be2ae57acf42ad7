// Stand-in for Play services internals (not served here), under the names the app's code uses:
// the config-snapshot provider, the logger holder, the response decoder, the clock and the
// process helper; only the members called.
package common

import android.app.Application
import shared.ResponseCodec

interface ServiceConfigProvider {
    fun getConfigSnapshot(): Any?
}

class Logger

object Logging {
    @JvmField
    val LOGGER = Logger()
}

class ResponseDecoder : ResponseCodec

interface Clock

object Clocks {
    @JvmField
    val SYSTEM: Clock = object : Clock {}
}

object ProcessUtils {
    @JvmStatic
    fun getCurrentProcessName(): String? = Application.getProcessName()
}
