package state

/**
 * What went wrong, for the error dialog.
 */
enum class ErrorType { NETWORK, API, SERVER_OUTAGE }
