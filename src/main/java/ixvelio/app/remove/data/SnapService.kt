package ixvelio.app.remove.data

/**
 * A tool offered after a save: its name (a `Tool` name) and its place in the list.
 */
data class SnapService(val service: String, val position: Int?)
