/*
 * Passes each request unchanged to the next link of the chain and returns that link's response as
 * it is.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request with the app's credentials. The app keeps none yet, so requests go as they
 * are.
 */
class AuthorizationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
