/*
 * The companion's members are single for the whole process: screens observe session and pass UI
 * events through the gate one at a time.
 */
package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import state.UiEvent

/**
 * App-wide state shared by the screens: the session, and the one-shot UI event waiting for the
 * screen on top.
 */
class AppState {
    data class Session(val isSessionInitialized: Boolean = false)

    /**
     * Holds at most one pending event until a resumed screen has handled it: a resumed screen waits
     * for the next one.
     */
    class UiEventDeliveryGate {
        private val pending = MutableStateFlow<UiEvent?>(null)

        fun post(event: UiEvent) {
            // Replaces any event not yet delivered, so of two quick posts only the second
            // survives.
            pending.value = event
        }

        /**
         * Suspends until an event is present and returns it without clearing it, so
         * onEventDelivered must follow, or the next drain returns the same event.
         */
        suspend fun drainPendingEvent(): UiEvent? = pending.filterNotNull().first()

        fun onEventDelivered() {
            pending.value = null
        }
    }

    companion object {
        val uiEventDeliveryGate = UiEventDeliveryGate()

        private val sessionState = MutableStateFlow(Session())
        val session: StateFlow<Session> = sessionState

        /** The session starts once the splash has finished its start-up work. */
        fun initializeSession() {
            // Calling this again changes nothing observable, since the new Session equals the
            // current one.
            sessionState.value = Session(isSessionInitialized = true)
        }
    }
}
