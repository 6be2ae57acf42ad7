// Stand-in for Media3's extractor input (not served here): the two reads the app's code calls.
package extractor

import java.io.EOFException
import java.io.InterruptedIOException

interface ExtractorInput {
    @Throws(EOFException::class, InterruptedIOException::class)
    fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean

    @Throws(EOFException::class, InterruptedIOException::class)
    fun read(target: ByteArray, offset: Int, length: Int): Int
}
