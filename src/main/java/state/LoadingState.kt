/*
 * Two states for a loading overlay: Hidden, or Showing with the string resource of its message.
 */
package state

import androidx.annotation.StringRes

/**
 * The loading overlay of a screen: hidden, or showing with a message.
 */
sealed class LoadingState {
    object Hidden : LoadingState()
    data class Showing(@StringRes val messageRes: Int) : LoadingState()
}
