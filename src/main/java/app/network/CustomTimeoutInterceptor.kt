/*
 * Forwards the request untouched through chain.proceed and returns the response from further down
 * the chain.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the client's timeouts (from the remote config) for every request.
 */
class CustomTimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
