// Stand-in for Media3's malformed-input error (not served here).
package parsing

import java.io.IOException

class ValidationException(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(message: String?, cause: Throwable?) = ValidationException(message, cause)
    }
}
