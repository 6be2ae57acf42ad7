/*
 * Callers branch on Success or Error. Because the class is sealed, a `when` over both needs no
 * else.
 */
package ixvelio.app.remove.network.model

/**
 * The outcome of an API call: its value, or what went wrong.
 */
sealed class CustomResult<out T> {
    data class Success<out T>(val data: T) : CustomResult<T>()
    data class Error(val exception: Exception) : CustomResult<Nothing>()
}
