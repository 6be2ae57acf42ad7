// Stand-in for Play services measurement's tag runtime and analytics internals (not served here),
// under the names app/util's functions use: values, scope, function bases, conversions, client
// handle, analytics context and flags; only the members they use.
package app.util

import android.content.Context
import android.os.Bundle
import android.util.Log

open class Value

class StringValue(@JvmField val text: String) : Value() {
    override fun toString() = text
}

class UndefinedValue private constructor() : Value() {
    override fun toString() = "undefined"

    companion object {
        @JvmField
        val UNDEFINED = UndefinedValue()
    }
}

class MapValue(@JvmField val map: Map<String, Value>) : Value()

class ArrayValue(@JvmField val items: ArrayList<Value>) : Value()

class Scope

interface Evaluable {
    fun evaluate(scope: Scope, vararg params: Value): Value
}

abstract class ExtFunction {
    abstract fun invoke(scope: Scope, vararg params: Value): Value
}

object Conversions {
    /** Undefined and the empty string are false; every other value is true. */
    @JvmStatic
    fun toBoolean(value: Value) = value !== UndefinedValue.UNDEFINED && !(value is StringValue && value.text.isEmpty())

    @JvmStatic
    fun toText(value: Value) = value.toString()
}

object Interop {
    @JvmStatic
    fun toBundle(map: Map<String, Value>) = Bundle().apply { map.forEach { (key, value) -> putString(key, Conversions.toText(value)) } }

    /** A branch's value is its last statement's value; an empty branch is undefined. */
    @JvmStatic
    fun resolve(scope: Scope, statements: List<Value>): Value = statements.lastOrNull() ?: UndefinedValue.UNDEFINED

    @JvmStatic
    fun isValid(value: Value?) = value != null
}

/** The measurement client the events are logged for: its app id and the session it opened. */
class ClientHandle(@JvmField val appId: String) {
    val sessionInfo = System.currentTimeMillis()
}

class AnalyticsContext(@JvmField val androidContext: Context) {
    val logger = Logger()

    class Logger {
        fun warn(message: String) = Log.w("Analytics", message)
    }
}

class Flag<T>(private val value: T) {
    fun get() = value
}

object Flags {
    @JvmField val LONG_FLAG = Flag(0L)
    @JvmField val INT_FLAG = Flag(0)
    @JvmField val STRING_FLAG_J = Flag("")
    @JvmField val STRING_FLAG_K = Flag("")
    @JvmField val STRING_FLAG_L = Flag("")
    @JvmField val ID_SET_FLAG = Flag("")
}

interface TaskHandler

class TaskHandlerImpl(val dispatcher: Dispatcher) : TaskHandler

class ValueRecord(@JvmField val key: Int, @JvmField val value: Any, @JvmField val entries: List<Any>)
