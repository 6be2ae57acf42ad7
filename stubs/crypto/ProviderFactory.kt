// Stand-in for Tink's key-pair-generator factory type (not served here).
package crypto

import java.security.NoSuchAlgorithmException
import java.security.Provider

interface ProviderFactory {
    @Throws(NoSuchAlgorithmException::class)
    fun createKeyPairGenerator(algorithm: String, provider: Provider?): Any
}
