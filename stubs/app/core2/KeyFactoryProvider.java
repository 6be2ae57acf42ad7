// Stand-in for a Google Mobile Ads internal (not served here) that makes a KeyFactory for an algorithm and provider: only the members the code calls.
package app.core2;
public interface KeyFactoryProvider { Object createKeyFactory(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException; }
