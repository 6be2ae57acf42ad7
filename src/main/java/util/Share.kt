/*
 * A flag shared by the whole process, which starts as false again whenever the process restarts.
 */
package util

/**
 * Whether the share-the-app prompt has been shown in this process.
 */
object Share {
    var shown = false
}
