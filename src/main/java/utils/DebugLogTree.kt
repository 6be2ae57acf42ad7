/*
 * A debug tree whose tags read like "(Foo.kt:42)#bar": the calling file, line and method.
 */
package utils

import timber.log.Timber

/**
 * Tags each debug line with the file, line and method that logged it.
 */
val debugLogTree: Timber.Tree = object : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement) =
        "(${element.fileName}:${element.lineNumber})#${element.methodName}"
}
