package app.state

/**
 * App-wide state shared by the screens.
 */
class AppState
