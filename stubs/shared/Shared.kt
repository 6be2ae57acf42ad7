// Stand-in for Play services internals (not served here), under the names the app's code uses:
// the config supplier and the response codec type.
package shared

interface ConfigSupplier {
    fun getConfigSnapshot(): Any?
}

interface ResponseCodec
