/*
 * Wraps a suspending call's result; only Exception subclasses become CustomResult.Error, while an
 * Error throwable still propagates.
 */
package api

import ixvelio.app.remove.network.model.CustomResult

/**
 * Runs an API call and turns a failure into CustomResult.Error instead of throwing it.
 */
suspend fun <T> safeApiCall(call: suspend () -> T): CustomResult<T> = try {
    CustomResult.Success(call())
} catch (e: Exception) {
    CustomResult.Error(e)
}
