/*
 * Returning null makes OkHttp stop and hand the challenging response, such as a 401, back to the
 * caller.
 */
package app.network

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers an authentication challenge. With no credentials to renew, a challenged request is not
 * retried.
 */
class AppAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? = null
}
