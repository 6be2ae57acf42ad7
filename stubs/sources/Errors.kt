// Stand-in for Media3's extractor errors (not served here), under the names the app's code
// declares it throws.
package sources

import java.io.IOException

class ExtractorException(message: String?) : IOException(message)

class ParserSource {
    class ParserError(message: String?) : IOException(message)
}

class DataReader {
    class DataError(message: String?) : IOException(message)
}

class HeaderReader {
    class HeaderError(message: String?) : IOException(message)
}

class TrackReader {
    class TrackError(message: String?) : IOException(message)
}

class SampleReader {
    class SampleError(message: String?) : IOException(message)
}
